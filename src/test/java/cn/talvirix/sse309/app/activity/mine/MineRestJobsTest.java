/*
 * Walks the mine screens, covering profile edits, region and portrait, phone change, settings and
 * logout, under Robolectric against one local API server shared by the whole class. Each test logs
 * in its own seeded user through logIn, which keeps one test's edits out of another test's user on
 * the shared server. Screens are built with Robolectric.buildActivity, driven by clicking views
 * and filling the dialogs they open, and checked through AppData.userSession, the intents they
 * start and the latest toast; TestServer.waitFor covers replies that arrive asynchronously.
 */
package cn.talvirix.sse309.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.AboutActivity;
import cn.talvirix.sse309.hdd.activity.ModifyPasswordActivity;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Issue 10's jobs through the mine screens and the API server stand-in (each test its own seeded user). */
@RunWith(RobolectricTestRunner.class)
public class MineRestJobsTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once for the class; requests go to it through the base URL property until
        // stopServer points that property away.
        server = ApiServer.start(0);
        System.setProperty("hdd.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.setProperty("hdd.api.base", TestServer.NOWHERE);
        server.stop();
    }

    @Test
    public void profileFieldsAreSaved() throws Exception {
        logIn("13800000002");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();

        editField(info, R.id.tv_username, "王小明");
        // The session changes only when the server reply arrives, so the test waits for it before
        // checking the screen.
        TestServer.waitFor(() -> "王小明".equals(AppData.userSession.getUserName()));
        assertEquals("王小明", ((TextView) info.findViewById(R.id.tv_username)).getText().toString());

        // the full ID number goes to the server; the screen shows it masked
        editField(info, R.id.tv_id_card, "11010519491231002X");
        TestServer.waitFor(() -> "11010519491231002X".equals(AppData.userSession.getIdNumber()));
        // The masked form keeps the first six and the last four of the eighteen characters and
        // puts eight stars between them.
        assertEquals("110105********002X", ((TextView) info.findViewById(R.id.tv_id_card)).getText().toString());

        // a later save (the e-mail) sends the new e-mail and keeps the full ID number
        editField(info, R.id.tv_email, "wang@example.com");
        TestServer.waitFor(() -> "wang@example.com".equals(AppData.userSession.getEmail()));
        // Saving another field must keep the full ID number, not the masked text the screen shows.
        assertEquals("11010519491231002X", AppData.userSession.getIdNumber());
    }

    @Test
    public void regionCascadeAndPortraitAreSaved() throws Exception {
        logIn("13800000001");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();

        // a new province resets city and district to its first ones, and the three ids are saved
        info.findViewById(R.id.tv_first_zone).performClick();
        // Row 1 picks the second province; the expected city and district are the first entries of
        // the zone arrays as they stand after that pick.
        pick(1);
        String province = info.firstZones[1][0], city = info.secondZones[0][0], district = info.thirdZones[0][0];
        TestServer.waitFor(() -> province.equals(AppData.userSession.getRegion())
                && city.equals(AppData.userSession.getCity())
                && district.equals(AppData.userSession.getProvince()));

        // the portrait: gallery first, then the crop's bitmap is kept and uploaded
        info.findViewById(R.id.iv_personalInto_portrait).performClick();
        pick(0);
        // Row 0 of the portrait dialog opens the gallery with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(info).getNextStartedActivity().getAction());
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // The crop result is fed in directly with request code 2 and a 32 by 32 bitmap under the
        // data extra; the screen writes it to portrait.png in its files folder and the success
        // toast follows the upload.
        info.onActivityResult(2, Activity.RESULT_OK, cropped);
        assertTrue(new File(info.getFilesDir(), "portrait.png").exists());
        TestServer.waitFor(() -> "修改成功".equals(lastToast()));
    }

    @Test
    public void invalidIdNumberAndEmptyNameAreRefused() throws Exception {
        logIn("13800000005");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();

        // This ID number fails the screen's check, so a toast shows and the dialog stays open for
        // another try.
        editField(info, R.id.tv_id_card, "110105194912310021");
        assertEquals("身份证输入有误", lastToast());
        assertTrue(info.editDialog.isShowing());

        editField(info, R.id.tv_username, "");
        assertEquals("用户名不能为空", lastToast());
        assertTrue(info.editDialog.isShowing());
        // The empty name is never saved; the seeded user's name is still in the session.
        assertEquals("陈晨", AppData.userSession.getUserName());
    }

    @Test
    public void phoneChangeNeedsPasswordThenCode() throws Exception {
        logIn("13800000003");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();

        // The login password row goes straight to ModifyPasswordActivity.
        info.findViewById(R.id.tv_login_pw).performClick();
        assertEquals(ModifyPasswordActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // The login phone row first asks for the current password; a wrong one gives a toast and
        // starts no screen.
        editField(info, R.id.tv_login_phone, "654321");
        assertEquals("您输入的密码不正确，请重试", lastToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        editField(info, R.id.tv_login_phone, "123456");
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ModifyPhoneNumActivity.class.getName(), next.getComponent().getClassName());

        ModifyPhoneNumActivity phone = Robolectric.buildActivity(ModifyPhoneNumActivity.class, next).setup().get();
        type(phone, R.id.cet_phone_num, "13900000003");
        phone.findViewById(R.id.btn_get_verify).performClick();
        // After the code is requested, the six-character code sits in verifyCode, where the test
        // reads it.
        assertEquals(6, phone.verifyCode.length());

        // Picks a six-digit code that surely differs from the real one, so the check has to fail.
        type(phone, R.id.cet_verification_code, phone.verifyCode.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.btn_modify_phone_num).performClick();
        assertEquals("验证码不正确", lastToast());

        type(phone, R.id.cet_verification_code, phone.verifyCode);
        phone.findViewById(R.id.btn_modify_phone_num).performClick();
        TestServer.waitFor(() -> "手机号修改成功".equals(lastToast()));
        assertEquals("13900000003", AppData.userSession.getLoginPhone());
        // the server now knows the user by the new phone
        assertEquals(1, login("13900000003").getResultCode());
    }

    @Test
    public void settingsOpenTheirPagesAndLogOut() throws Exception {
        logIn("13800000004");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // The screen puts itself in the static SettingActivity.instance when created; the end of
        // the test checks it is cleared on destroy.
        assertEquals(settings, SettingActivity.instance);

        settings.findViewById(R.id.rl_setting_about).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        View logout = settings.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirms the logout in the custom alert dialog.
        confirm.findViewById(R.id.custom_alert_dialog_positive_button).performClick();

        // the session is cleared at once, the screen closes when the server confirms
        assertFalse(AppData.isLoggedIn());
        // The isLogin flag stored in the userInfo preferences is cleared too, not only the
        // in-memory session.
        assertFalse(settings.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false));
        TestServer.waitFor(settings::isFinishing);
        assertEquals("已退出登录", lastToast());
        // Destroying through the controller runs onDestroy, after which the static instance must
        // be null.
        controller.destroy();
        assertNull(SettingActivity.instance);
    }

    // --- helpers ---

    /** Logs in as LoginActivity does: the reply fills the session, then phone and password hash are kept. */
    static void logIn(String phone) throws Exception {
        // Every seeded user here has the password 123456, and the server receives its MD5 hash.
        assertEquals(1, login(phone).getResultCode());
        AppData.userSession.saveLoginPhone(phone);
        AppData.userSession.saveLoginPassword(CryptoUtils.md5("123456"));
        UserSession.saveUserInfo();
    }

    static BaseResult login(String phone) throws Exception {
        // The task's callback adds the reply to this list; waitFor polls until it is non-empty and
        // the first reply is returned.
        List<BaseResult> got = new ArrayList<>();
        new PostQueryTask<>(got::add).execute(new LoginQuery(phone, CryptoUtils.md5("123456"), null));
        TestServer.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Taps a profile value, types into its dialog and confirms. */
    static void editField(InformationActivity info, int valueId, String text) {
        info.findViewById(valueId).performClick();
        // Reads the dialog the tap opened from the screen's editDialog field; tapping OK with
        // invalid text leaves it showing.
        Dialog dialog = info.editDialog;
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(text);
        dialog.findViewById(R.id.dlg_ok).performClick();
    }

    /** Taps a row of the list dialog on top. */
    static void pick(int row) {
        // Takes the most recent dialog, so this must run right after the tap that opened the list.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_listView);
        list.performItemClick(null, row, 0);
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from the v_toast view of the custom toast layout; null when no toast has
        // been shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.v_toast)).getText().toString();
    }
}
