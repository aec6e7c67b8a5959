/*
 * Runs the account screens through Robolectric against a local ApiServer started for each test:
 * log-in, registration, password reset and change, feedback, fixed pages, image viewing and forced
 * log-out. Screens are built directly with open, or with follow from the intent the previous
 * screen recorded, and are driven by type and click. logIn is the shared entry: it opens
 * LoginActivity, types the credentials and waits for the outcome, leaving the session in AppData
 * for later steps. stopServer logs out and points ApiRequest.BASE_PROPERTY at TestServer.NOWHERE.
 */
package cn.talvirix.sse309.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.network.query.VerifyToken;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.TokenResponse;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.UserSession;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each run through its screens against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The seeded account that the tests log in as, with password 123456.
     */
    static final String PHONE = "13800000001";

    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Logging out clears the session held in AppData, so the next test does not start with
        // this test's user.
        UserSession.logout();
        server.stop();
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.v_toast)).getText().toString();
    }

    /** Types the text a character at a time, as the watchers see it typed. */
    static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        // Cleared first and filled one character at a time, so a field's grouping watcher formats
        // the text as typing would.
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that `from` started last with the intent it sent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static void logIn(String phone, String password) throws Exception {
        // Earlier toasts are dropped, so the wait below stops only on a toast shown by this
        // log-in.
        ShadowToast.reset();
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // Success finishes the screen and failure shows a toast, so either one ends the wait;
        // callers check which happened.
        TestServer.waitFor(() -> login.isFinishing() || lastToast() != null);
    }

    @Test
    public void logsInAndKeepsTheUser() throws Exception {
        // The account field accepts the grouped form; the wrong password fails with a password
        // error and leaves no user logged in.
        logIn("138 0000 0002", "wrong");
        assertEquals("密码错误", lastToast());
        assertFalse(AppData.isLoggedIn());

        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_account, PHONE);
        assertEquals("138 0000 0001", ((TextView) login.findViewById(R.id.et_account)).getText().toString());
        type(login, R.id.et_password, "123456");
        // deleting the first character leaves text, so the button stays on
        ((TextView) login.findViewById(R.id.et_password)).getEditableText().delete(0, 1);
        assertTrue(login.loginButton.isClickable());
        // type clears the field first, so the full password is typed again.
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        TestServer.waitFor(login::isFinishing);
        assertTrue(AppData.isLoggedIn());
        assertEquals("张经理", AppData.userSession.getUserName());
        // The phone is stored without the grouping spaces, and the password as its MD5 hash.
        assertEquals(PHONE, AppData.userSession.getLoginPhone());
        assertEquals(CryptoUtils.md5("123456"), AppData.userSession.getLoginPassword());
        assertFalse(AppData.getToken().isEmpty());
    }

    @Test
    public void registersInTwoSteps() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.et_phonenumber, "13912345678");
        click(register, R.id.btn_achieve);
        // The screen keeps the code it sent in verifyCode; six characters mean the send has
        // finished.
        TestServer.waitFor(() -> register.verifyCode.length() == 6);
        type(register, R.id.et_verification_code, register.verifyCode.toString());
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirm_password, "abc123");
        type(register, R.id.et_invite_code, "HD1");
        // the code holds only for the phone it was sent to
        type(register, R.id.et_phonenumber, "13912345679");
        // With a different phone number, the code is rejected on the screen.
        click(register, R.id.btn_next);
        assertEquals("验证码不正确！！！", lastToast());
        type(register, R.id.et_phonenumber, "13912345678");
        click(register, R.id.btn_next);

        UpdatePersonalInfoActivity info = follow(register, UpdatePersonalInfoActivity.class);
        // The area field already holds a default region before the user picks one.
        assertFalse(((TextView) info.findViewById(R.id.tv_first_area)).getText().toString().isEmpty());
        type(info, R.id.cet_userName, "王五");
        type(info, R.id.cet_email, "wang@example.com");
        type(info, R.id.cet_idNumber, "110101198001010010");
        // portrait: gallery, then the crop that returns the bitmap
        click(info, R.id.iv_potrait);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_listView)).performItemClick(null, 0, 0);
        // Item 0 of the portrait dialog asks for a gallery image with ACTION_GET_CONTENT.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // The picked image's result starts the system crop action, whose result carries the
        // cropped bitmap in the "data" extra.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));

        click(info, R.id.btn_finish);
        TestServer.waitFor(() -> "注册成功!!!".equals(lastToast()));
        // Finishing the registration starts MainActivity and leaves the new user logged in.
        Intent main = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AppData.isLoggedIn());
        assertEquals("王五", AppData.userSession.getUserName());
        // the portrait upload answers with the stored picture, then the main screen opens again
        TestServer.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null
                && AppData.userSession.getLogo() != null
                && AppData.userSession.getLogo().getPrefix().startsWith(server.baseUrl() + "/images/"));
        // the login is kept as a log-in keeps it: the next start's token check and the password checks
        assertEquals(CryptoUtils.md5("abc123"), AppData.userSession.getPassword());
        UserSession.restoreUserInfo();
        // After restoreUserInfo the log-in phone is still the registered number.
        assertEquals("13912345678", AppData.userSession.getLoginPhone());
    }

    @Test
    public void resetsAForgottenPasswordThenChangesIt() throws Exception {
        ForgetPasswActivity forget = open(ForgetPasswActivity.class, null);
        type(forget, R.id.et_phonenumber, PHONE);
        click(forget, R.id.btn_achieve);
        // a phone typed after the code was sent is not the one reset
        type(forget, R.id.et_phonenumber, "13800000002");
        // The screen kept the code it sent, and that code is accepted even though the phone field
        // now holds another number.
        type(forget, R.id.et_verification_code, forget.verifyCode);
        click(forget, R.id.btn_next);
        ResetPasswordActivity reset = follow(forget, ResetPasswordActivity.class);
        type(reset, R.id.et_new_password, "654321");
        type(reset, R.id.et_confirm_password, "654321");
        click(reset, R.id.btn_finish);
        // The reset screen finishes, along with the forgotten-password screen, once the server
        // confirms, and the log-in screen is started next.
        TestServer.waitFor(reset::isFinishing);
        assertEquals("重置密码成功", lastToast());
        assertTrue(forget.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        // The new password works, so the reset went to the phone the code was sent to.
        logIn(PHONE, "654321");
        assertTrue(AppData.isLoggedIn());
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, null);
        type(modify, R.id.et_original_password, "654321");
        type(modify, R.id.et_new_password, "1234567");
        type(modify, R.id.et_confirm_password, "1234567");
        click(modify, R.id.btn_finish);
        TestServer.waitFor(modify::isFinishing);
        assertEquals("修改密码成功", lastToast());
        // A changed password logs the user out.
        assertFalse(AppData.isLoggedIn());
        // the log-out request that follows the change answers before the next log-in
        TestServer.waitFor(() -> "已退出登录".equals(lastToast()));
        // logIn ends on any toast, so a late log-out toast would otherwise end this log-in's wait
        // early.
        logIn(PHONE, "1234567");
        assertTrue(AppData.isLoggedIn());
    }

    @Test
    public void sendsFeedbackAndShowsTheFixedPages() throws Exception {
        logIn(PHONE, "123456");
        UserFeedbackActivity feedback = open(UserFeedbackActivity.class, null);
        type(feedback, R.id.et_suggestion, "希望增加夜间模式");
        click(feedback, R.id.btn_feed_back);
        TestServer.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());

        // Each fixed page's text is checked for one word it contains.
        assertTrue(text(open(AboutActivity.class, null), R.id.tv_activity_about).contains("O2O"));
        assertTrue(text(open(UserManualActivity.class, null), R.id.tv_activity_user_manual).contains("论坛"));
        assertTrue(text(open(UserKnowActivity.class, null), R.id.tv_activity_user_know).contains("总则"));
        assertEquals("用户协议", open(UserProtocolActivity.class, null).getTitleView().getText().toString());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A web page screen as the detail screens make them. */
    public static class WebPage extends BaseWebViewActivity {
        @Override
        public String getPageName() {
            return "web";
        }
    }

    @Test
    public void aTappedImageInAWebPageOpensTheImageBrowser() throws Exception {
        WebPage page = Robolectric.buildActivity(WebPage.class).setup().get();
        // The bridge is an inner class, so it is created on the page instance.
        BaseWebViewActivity.JavascriptInterface bridge = page.new JavascriptInterface(page);
        // the page can call it only when it is marked for JavaScript
        assertTrue(bridge.getClass().getMethod("openImage", String[].class, String.class)
                .isAnnotationPresent(android.webkit.JavascriptInterface.class));
        // Called as the page's script would call it, with all image URLs and the tapped one.
        bridge.openImage(new String[] {"http://h/a.png", "http://h/b.png"}, "http://h/b.png");
        Intent browse = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowseImageActivity.class.getName(), browse.getComponent().getClassName());
        // The tapped URL's index in the array, 1 for b.png, becomes the browser's start position.
        assertEquals(1, browse.getIntExtra(BrowseImageActivity.EXTRA_POSITION, -1));
        assertEquals(Arrays.asList("http://h/a.png", "http://h/b.png"),
                browse.getSerializableExtra(BrowseImageActivity.EXTRA_IMAGES_PATH));
    }

    static ImageRef image(String base, int id) {
        ImageRef ref = new ImageRef();
        // An image URL is the prefix, then a size, then the suffix; showsAWebImageAndSavesIt loads
        // /images/1001_100.png and expects a bitmap 100 pixels wide.
        ref.setPrefix(base + "/images/" + id + "_");
        ref.setSuffix(".png");
        return ref;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browsesAProjectsPhotosAndSavesThePageOnScreen() throws Exception {
        // as the project details screen opens the wall; image 1001 is the grey default portrait
        ArrayList<ImageRef> photos = new ArrayList<>(Arrays.asList(
                image(server.baseUrl(), 1001), image(server.baseUrl(), 1002)));
        PhotosWallActivity wall = open(PhotosWallActivity.class,
                new Intent().putExtra("projectName", "示例花园").putExtra("imageList", photos));
        assertEquals("示例花园", wall.getTitleView().getText().toString());
        // Tapping position 1 opens the browser on the second photo, hence 2/2.
        wall.photoWall.performItemClick(null, 1, 1);

        BrowseImageActivity browse = follow(wall, BrowseImageActivity.class);
        assertEquals("2/2", text(browse, R.id.tv_page));
        // Waits until both photos have been downloaded, so the pixel checks below read real
        // images.
        TestServer.waitFor(() -> browse.loadedCount == 2);
        click(browse, R.id.btn_save_image);
        assertEquals("图片已保存(手机相册 > Camera)", lastToast());
        int grey = 0xFF9E9E9E;
        assertEquals(grey, browse.loadedBitmaps[0].getPixel(1, 1));
        // The first page's bitmap is the grey portrait and lastBitmap is not grey, so lastBitmap
        // is not the first page's image.
        assertNotEquals(grey, browse.lastBitmap.getPixel(1, 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAWebImageAndSavesIt() throws Exception {
        ShowWebImageActivity show = open(ShowWebImageActivity.class,
                new Intent().putExtra("image", server.baseUrl() + "/images/1001_100.png"));
        assertEquals(server.baseUrl() + "/images/1001_100.png", text(show, R.id.tv_imagePath));
        // Waits until the bitmap is 100 pixels wide, as in the file name, so the save acts on the
        // downloaded image.
        TestServer.waitFor(() -> show.imageView.getImageBitmap().getWidth() == 100);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        show.getRightButton().performClick();
        assertEquals("保存成功", lastToast());
    }

    /**
     * The start compares the saved token with the server's (VerifyToken with the saved phone and
     * password); a log-in elsewhere makes them differ, and the forced log-out screen follows.
     */
    @Test
    public void aLogInElsewhereChangesTheTokenAndForcesALogOut() throws Exception {
        logIn(PHONE, "123456");
        String saved = AppData.userSession.getToken();
        BaseResult[] reply = new BaseResult[1];
        // A second log-in for the same account is sent straight to the server with "other" as its
        // third argument; the callback only records the reply.
        new PostQueryTask<>(r -> reply[0] = r).execute(new LoginQuery(PHONE, CryptoUtils.md5("123456"), "other"));
        TestServer.waitFor(() -> reply[0] != null);
        UserSession.restoreUserInfo();
        // The stored token is still the one from the first log-in.
        assertEquals(saved, AppData.userSession.getToken());

        reply[0] = null;
        new PostQueryTask<>(r -> reply[0] = r).execute(new VerifyToken(
                AppData.userSession.getLoginPhone(), AppData.userSession.getLoginPassword()));
        TestServer.waitFor(() -> reply[0] != null);
        TokenResponse token = (TokenResponse) reply[0];
        assertEquals(1, token.getStatus());
        // The server answers the check (status 1) with the newer token, which no longer matches
        // the saved one.
        assertNotEquals(AppData.userSession.getToken(), token.getToken());

        DialogActivity dialog = open(DialogActivity.class, null);
        // Once DialogActivity is open no user is logged in, and its alert is showing.
        assertFalse(AppData.isLoggedIn());
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        alert.findViewById(R.id.custom_alert_dialog_positive_button).performClick();
        // The alert's positive button starts LoginActivity for a result.
        Intent login = shadowOf(dialog).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
