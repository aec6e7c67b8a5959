/*
 * Drives the register and profile forms through each refusal they make before anything is sent,
 * reading each answer from the latest toast, then checks the 60-second countdown on the get-code
 * buttons of the register and forgot-password screens. The last test points ApiRequest at a
 * freshly started ApiServer so a real code comes back, and it restores the base address in
 * finally. Each refusal check leans on the order in which a form tests its fields: once one field
 * is put right, the next rule in line is the one that speaks.
 */
package cn.talvirix.sse309.hdd.activity;

import static cn.talvirix.sse309.hdd.activity.AccountJobsTest.click;
import static cn.talvirix.sse309.hdd.activity.AccountJobsTest.lastToast;
import static cn.talvirix.sse309.hdd.activity.AccountJobsTest.open;
import static cn.talvirix.sse309.hdd.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.query.ApiRequest;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The checks the account screens make before they send anything, and the code countdowns. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void registrationRefusesWhatItChecks() {
        // No intent extras, so register starts with empty fields and no code fetched.
        RegisterActivity register = open(RegisterActivity.class, null);
        // An empty phone is refused before any request is made.
        click(register, R.id.btn_achieve);
        assertEquals("电话不能为空！！！", lastToast());
        type(register, R.id.et_phonenumber, "12345");
        click(register, R.id.btn_achieve);
        // Five digits is refused as a phone number.
        assertEquals("电话号码有误！！！", lastToast());

        // The next button checks the code field first, so with the phone still "12345" it is the
        // empty code that gets reported.
        click(register, R.id.btn_next);
        assertEquals("请输入验证码！！！", lastToast());
        type(register, R.id.et_verification_code, "123456");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirm_password, "abc123");
        // With the code and both passwords filled in, the bad phone is the next rule to fail.
        click(register, R.id.btn_next);
        assertEquals("电话号码有误！！！", lastToast());
        type(register, R.id.et_phonenumber, "13912345678");
        // Three characters is under the minimum of six, so the length rule fails before the two
        // passwords are compared.
        type(register, R.id.et_password, "abc");
        type(register, R.id.et_confirm_password, "abc");
        click(register, R.id.btn_next);
        assertEquals("输入密码的长度不能小于6！！！", lastToast());
        // Confirm is typed first, then the password: "abc123" has 6 characters and passes the
        // length rule, but it differs from "abc1234" with 7, so only the mismatch remains.
        type(register, R.id.et_confirm_password, "abc1234");
        type(register, R.id.et_password, "abc123");
        click(register, R.id.btn_next);
        assertEquals("两次输入密码不一致，请重新输入！！！", lastToast());
        type(register, R.id.et_confirm_password, "abc123");
        click(register, R.id.btn_next);
        // No code was ever fetched, so the typed "123456" cannot match what the activity holds.
        assertEquals("验证码不正确！！！", lastToast());
        // Sets the activity's kept code directly, as a fetched code would, so the code check
        // passes and the empty invite code is the last rule left.
        register.verifyCode = new StringBuffer("123456");
        click(register, R.id.btn_next);
        assertEquals("您还未填写邀请码！！！", lastToast());
        // None of the refusals opened the next screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void theProfileFormChecksEmailAndIdNumber() {
        // The extras register hands on: phone, password and invite code.
        Intent intent = new Intent().putExtra(RegisterActivity.phoneNumberKey, "13912345678")
                .putExtra(RegisterActivity.passwordKey, "x").putExtra(RegisterActivity.inviteCodeKey, "HD1");
        UpdatePersonalInfoActivity info = open(UpdatePersonalInfoActivity.class, intent);
        click(info, R.id.btn_finish);
        assertEquals("用户名不能为空！！！", lastToast());
        type(info, R.id.cet_userName, "王五");
        // An address with nothing after the @ is refused.
        type(info, R.id.cet_email, "wang@");
        click(info, R.id.btn_finish);
        assertEquals("邮箱地址有误！！！", lastToast());
        type(info, R.id.cet_email, "wang@example.com");
        // The two ID numbers differ only in the last digit; this one is refused and the next lets
        // the form reach the backup phone, so the check depends on that digit.
        type(info, R.id.cet_idNumber, "110101198001010011");
        click(info, R.id.btn_finish);
        assertEquals("身份证有误！！！", lastToast());
        type(info, R.id.cet_idNumber, "110101198001010010");
        // Four digits is refused as a backup phone.
        type(info, R.id.cet_backupPhone, "1234");
        click(info, R.id.btn_finish);
        assertEquals("备用手机有误！！！", lastToast());
    }

    @Test
    public void theCodeButtonCountsDownThenOffersANewCode() throws Exception {
        // Port 0 lets the system pick a free port; the base property sends the app's requests to
        // this server.
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        try {
            RegisterActivity register = open(RegisterActivity.class, null);
            type(register, R.id.et_phonenumber, "13912345678");
            click(register, R.id.btn_achieve);
            // The code comes back from a background request; a length of six shows the server has
            // answered.
            TestServer.waitFor(() -> register.verifyCode.length() == 6);
            Button code = register.findViewById(R.id.btn_achieve);
            // Two seconds of main-looper time into the countdown, the label shows a seconds count
            // in the 50s; the pattern allows some slack in exactly where the count stands.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(code.getText().toString(), code.getText().toString().matches("重新获取5\\d秒"));
            assertFalse(code.isEnabled());
            // Sixty more seconds runs the countdown out, so the label offers a new code and the
            // button works again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("点击重新获取", code.getText().toString());
            assertTrue(code.isEnabled());

            // The forgot-password screen shows the same countdown but toggles clickability rather
            // than the enabled state.
            ForgetPasswActivity forget = open(ForgetPasswActivity.class, null);
            type(forget, R.id.et_phonenumber, "13800000001");
            click(forget, R.id.btn_achieve);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After one second the count reads exactly 59.
            assertEquals("重新获取59秒", forget.achieveButton.getText().toString());
            assertFalse(forget.achieveButton.isClickable());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("点击重新获取", forget.achieveButton.getText().toString());
            assertTrue(forget.achieveButton.isClickable());
            // Types whichever of two codes differs from the one received, so the code check is
            // bound to fail.
            type(forget, R.id.et_verification_code, "000000".equals(forget.verifyCode) ? "111111" : "000000");
            click(forget, R.id.btn_next);
            assertEquals("验证码有误", lastToast());
        } finally {
            // Resetting the base property keeps later tests from sending requests to a stopped
            // server.
            server.stop();
            System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        }
    }
}
