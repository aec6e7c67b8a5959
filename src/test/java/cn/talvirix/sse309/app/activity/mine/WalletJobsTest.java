/*
 * Drives the wallet screens under Robolectric against a local ApiServer, one flow per test, with
 * the seeded account logged in. logIn points ApiRequest.BASE_PROPERTY at the server and saves the
 * phone and password hash in the session before any screen opens. stopServer points the property
 * at TestServer.NOWHERE again. Screens open the way the app opens them: wallet() hosts
 * MineFragment, and tap, next and passwordMenu click a view, then build the activity from the
 * intent that click started. Server state is read back through send, a blocking wrapper around
 * PostQueryTask, so each flow checks both the screen and the stored totals.
 */
package cn.talvirix.sse309.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.network.query.GetMyPocketQuery;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.network.query.RegisterQuery;
import cn.talvirix.sse309.hdd.network.query.SalaryQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.SalaryResult;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.home.fragment.MineFragment;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet, claims, transactions, bank card and pay password screens against the API server
 * stand-in, logged in as the seeded 13800000001 (commission 12800 of which 3000 claimed, bonus
 * 2600 of which 600 claimed, card 6225880123456789, pay password 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        // Setup fails unless the server accepts the seeded phone with the MD5 of its password
        // (result code 1).
        assertEquals(1, send(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null)).getResultCode());
        // as the log-in screen keeps them for the checks before a card is bound
        AppData.userSession.saveLoginPhone("13800000001");
        AppData.userSession.saveLoginPassword(CryptoUtils.md5("123456"));
    }

    @After
    public void stopServer() {
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    @Test
    public void walletShowsTotalsAndCardThenCommissionIsClaimed() throws Exception {
        WalletActivity wallet = wallet();
        assertEquals("12800.00", text(wallet, R.id.tv_wallet_commissiom_total));
        assertEquals("600.00", text(wallet, R.id.tv_wallet_bonus_gotten_number));
        assertEquals("尾号(6789)", text(wallet, R.id.tv_bank_Card_No));

        WalletGetCommissionActivity claim = tap(wallet, R.id.btn_get_commission, WalletGetCommissionActivity.class);
        // The hint is what is left to claim: 12800 commission minus 3000 already claimed is 9800.
        assertEquals("本次最多领取9800.00元", ((EditText) claim.findViewById(R.id.et_get_money)).getHint().toString());
        type(claim, R.id.et_get_money, "800");
        type(claim, R.id.et_pay_password, "123456");
        claim.findViewById(R.id.btn_get_money).performClick();
        // The claim is answered asynchronously, and the screen finishes only once the server's
        // success reply is handled.
        TestServer.waitFor(claim::isFinishing);
        assertEquals("领取成功", lastToast());
        assertTrue(wallet.isFinishing()); // replaced by a new wallet screen
        assertEquals(WalletActivity.class.getName(), shadowOf(claim).getNextStartedActivity().getComponent().getClassName());
        // The claimed commission has grown by the 800 just taken: 3000 + 800 = 3800.
        assertEquals("3800.00", pocket().getGotSalary());
    }

    @Test
    public void bonusClaimChecksAmountAndPayPassword() throws Exception {
        WalletGetBonusActivity claim = tap(wallet(), R.id.btn_get_bonus, WalletGetBonusActivity.class);
        type(claim, R.id.et_pay_password, "123456");
        // Bonus left to claim is 2600 - 600 = 2000, so 2000.01 is one cent over the limit.
        type(claim, R.id.et_get_money, "2000.01");
        claim.findViewById(R.id.btn_get_money).performClick();
        // Amount checks run on the screen: the toast is there right after the click, with no wait
        // for the server.
        assertEquals("领取金额不能大于最大可领取金额", lastToast());
        type(claim, R.id.et_get_money, "0");
        claim.findViewById(R.id.btn_get_money).performClick();
        assertEquals("领取金额不合法", lastToast());

        type(claim, R.id.et_get_money, "500");
        type(claim, R.id.et_pay_password, "");
        claim.findViewById(R.id.btn_get_money).performClick();
        // With a valid amount, an empty pay password is also refused on the screen.
        assertEquals("请输入密码", lastToast());
        type(claim, R.id.et_pay_password, "111111");
        claim.findViewById(R.id.btn_get_money).performClick();
        // Only the server knows the pay password, so this toast follows its reply and needs
        // waitFor.
        TestServer.waitFor(() -> "支付密码错误".equals(lastToast()));
        assertEquals("600.00", pocket().getGotBonus());
    }

    @Test
    public void transactionsShowCommissionAndBonusTabs() throws Exception {
        WalletTransactionActivity history = tap(wallet(), R.id.rl_history, WalletTransactionActivity.class);
        // The lists are read only after errorView reports SUCCESS, which means the history reply
        // has been handled.
        TestServer.waitFor(() -> history.errorView.getState() == CustomErrorInfoView.ViewState.SUCCESS);
        ListView commissions = history.commissionListView.getRefreshableView();
        assertEquals(2 + 1 + 2, commissions.getAdapter().getCount()); // total row + 2 records, header, footer
        assertEquals("¥3000.0", totalRow(commissions, R.id.textView2));

        history.profitButton.performClick();
        // The bonus tab fills profitItems from its own reply, and the test waits for that reply
        // before reading the bonus list.
        TestServer.waitFor(() -> !history.profitItems.isEmpty());
        ListView bonuses = history.profitListView.getRefreshableView();
        // One bonus record, the total row, and header and footer: 1 + 1 + 2 = 4.
        assertEquals(1 + 1 + 2, bonuses.getAdapter().getCount());
        // The bonus total row holds its amount in a view with another id than the commission one;
        // it shows the 600 already claimed.
        assertEquals("¥600.0", totalRow(bonuses, R.id.tv_wallet_history_time));
    }

    @Test
    public void cardIsChangedAfterAccountAndPasswordCheck() throws Exception {
        VerifyForBankCardActivity verify = tap(wallet(), R.id.rl_add_bank_card, VerifyForBankCardActivity.class);
        // typeKeys lets the phone watcher group the digits 3-4-4 as they arrive, which gives the
        // spaced text checked next.
        typeKeys(verify, R.id.et_username_login1, "13800000002");
        assertEquals("138 0000 0002", text(verify, R.id.et_username_login1));
        type(verify, R.id.et_password_login1, "123456");
        verify.findViewById(R.id.btn_next_step).performClick();
        // A phone that is not the saved log-in phone is refused on the screen with an account
        // error.
        assertEquals("账号有误,请检查后重新输入！", lastToast());
        type(verify, R.id.et_username_login1, "");
        typeKeys(verify, R.id.et_username_login1, "13800000001");
        type(verify, R.id.et_password_login1, "654321");
        verify.findViewById(R.id.btn_next_step).performClick();
        // The password is checked on the screen against the hash saved in logIn, so 654321 is
        // refused and no screen opens.
        assertEquals("密码错误，请重新输入！", lastToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
        type(verify, R.id.et_password_login1, "123456");
        WalletAddBankCardActivity add = tap(verify, R.id.btn_next_step, WalletAddBankCardActivity.class);
        type(add, R.id.et_carduser_name, "张伟");
        typeKeys(add, R.id.et_card_num, "622202123456789");
        add.findViewById(R.id.btn_next).performClick();
        // Fifteen digits are refused as a card number; the four keys appended next make nineteen.
        assertEquals("卡号有误", lastToast());
        typeKeys(add, R.id.et_card_num, "0123");
        // The card watcher groups every four digits, so nineteen digits show as four groups and a
        // trailing three.
        assertEquals("6222 0212 3456 7890 123", text(add, R.id.et_card_num));
        add.findViewById(R.id.rl_add_ccb).performClick();
        add.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(add::isFinishing);
        assertEquals(WalletActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        SalaryResult pocket = pocket();
        assertEquals("6222021234567890123", pocket.getMyBankCard());
        assertEquals("中国建设银行", pocket.getMyBankName());
    }

    @Test
    public void firstCardIsFollowedByThePayPassword() throws Exception {
        // Registers a fresh account without a card or pay password and makes it the session's
        // log-in phone and password, so the card checks use it.
        assertEquals(1, send(new RegisterQuery("13700000101", CryptoUtils.md5("secret1"), "", "钱七", 1, "", "", "",
                "", 3101, 11, 1, 10102, null)).getResultCode());
        AppData.userSession.saveLoginPhone("13700000101");
        AppData.userSession.saveLoginPassword(CryptoUtils.md5("secret1"));
        WalletActivity wallet = wallet();
        assertEquals("暂无绑定银行卡", text(wallet, R.id.tv_bank_type));

        VerifyForBankCardActivity verify = tap(wallet, R.id.rl_add_bank_card, VerifyForBankCardActivity.class);
        typeKeys(verify, R.id.et_username_login1, "13700000101");
        type(verify, R.id.et_password_login1, "secret1");
        WalletAddBankCardActivity add = tap(verify, R.id.btn_next_step, WalletAddBankCardActivity.class);
        type(add, R.id.et_carduser_name, "钱七");
        typeKeys(add, R.id.et_card_num, "6222021234567890123");
        add.findViewById(R.id.ll_add_bank_not_choose).performClick();
        add.findViewById(R.id.et_other_bank_name).performClick();
        add.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择银行或输入银行名称", lastToast());
        type(add, R.id.et_other_bank_name, "招商银行");
        add.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(add::isFinishing);
        // A first card leads on to setting a pay password; the toast announces it and next
        // confirms the screen.
        assertEquals("添加成功,请设置支付密码", lastToast());
        assertEquals("招商银行", pocket().getMyBankName());

        WalletSetPayPasswordActivity set = next(add, WalletSetPayPasswordActivity.class);
        type(set, R.id.et_password, "246810");
        type(set, R.id.et_confirm_password, "246810");
        set.findViewById(R.id.btn_finish).performClick();
        TestServer.waitFor(set::isFinishing);
        assertEquals("提取金额应大于0且不超过可提取金额", claimMessage("246810")); // the password passed, no balance
    }

    @Test
    public void forgottenPayPasswordIsSetAgainAfterTheTextedCode() throws Exception {
        WalletForgetPayPasswordActivity forget = passwordMenu(wallet(), 0, WalletForgetPayPasswordActivity.class);
        typeKeys(forget, R.id.et_phonenumber, "13800000002");
        forget.findViewById(R.id.btn_achieve).performClick();
        assertEquals("请输入绑定的手机号", lastToast());
        type(forget, R.id.et_phonenumber, "");
        typeKeys(forget, R.id.et_phonenumber, "13800000001");
        assertEquals("138 0000 0001", text(forget, R.id.et_phonenumber));
        String code;
        // A one-reply TestServer takes the code request, so its recorded body shows the code the
        // app generated and sent.
        try (TestServer sms = TestServer.start("{\"result\":1,\"resultDesp\":\"验证码已发送\"}")) {
            forget.findViewById(R.id.btn_achieve).performClick();
            TestServer.waitFor(() -> sms.body != null);
            assertTrue(sms.body.contains("sendAction=resetPayPassword&phoneNum=13800000001"));
            code = sms.body.replaceAll(".*verifyCode=(\\d{6}).*", "$1");
        }
        // Closing the TestServer pointed the app at TestServer.NOWHERE, so the ApiServer address
        // is set back before the next request.
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        // Any code other than the sent one is wrong; choosing between 000000 and 111111 makes sure
        // the typed code differs.
        type(forget, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.btn_next).performClick();
        // The code is checked on the screen against the one sent, so the toast is immediate and no
        // screen opens.
        assertEquals("验证码错误", lastToast());
        assertNull(shadowOf(forget).getNextStartedActivity());
        type(forget, R.id.et_verification_code, code);

        WalletSetPayPasswordActivity set = tap(forget, R.id.btn_next, WalletSetPayPasswordActivity.class);
        type(set, R.id.et_password, "65432");
        type(set, R.id.et_confirm_password, "65432");
        set.findViewById(R.id.btn_finish).performClick();
        assertEquals("输入的密码不能小于6位！", lastToast());
        type(set, R.id.et_password, "654321");
        type(set, R.id.et_confirm_password, "654320");
        set.findViewById(R.id.btn_finish).performClick();
        assertEquals("两次输入不一致！", lastToast());
        type(set, R.id.et_confirm_password, "654321");
        set.findViewById(R.id.btn_finish).performClick();
        TestServer.waitFor(set::isFinishing);
        // A 1 yuan commission claim with the new password succeeds (result code 1), so the server
        // stored the password.
        assertEquals(1, claimWith("654321"));
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() throws Exception {
        WalletModifyPayPasswordActivity modify = passwordMenu(wallet(), 1, WalletModifyPayPasswordActivity.class);
        type(modify, R.id.et_origin_password, "111111");
        type(modify, R.id.et_password, "654321");
        type(modify, R.id.et_confirm_password, "654321");
        modify.findViewById(R.id.btn_finish).performClick();
        // The old password is checked by the server, so the test waits for the toast its reply
        // brings.
        TestServer.waitFor(() -> "原支付密码错误".equals(lastToast()));
        type(modify, R.id.et_origin_password, "123456");
        modify.findViewById(R.id.btn_finish).performClick();
        TestServer.waitFor(modify::isFinishing);
        // After the change the old password no longer claims (code 0) and the new one does (code
        // 1).
        assertEquals(0, claimWith("123456"));
        assertEquals(1, claimWith("654321"));
    }

    private String claimMessage(String payPassword) {
        // Sends a 1 yuan commission claim directly and returns the server's description, for
        // checks where the reason for a refusal matters.
        return send(new SalaryQuery(AppData.getToken(), "1", CryptoUtils.md5(payPassword))).getResultDesp();
    }

    /** the result code of a 1 yuan commission claim with this pay password */
    private int claimWith(String payPassword) {
        return send(new SalaryQuery(AppData.getToken(), "1",
                CryptoUtils.md5(payPassword))).getResultCode();
    }

    /** the total row's amount (row 0 after the list's header) */
    private static String totalRow(ListView list, int amountId) {
        // Position 1 skips the list's header at 0; a null convertView makes the adapter inflate a
        // fresh row.
        View row = list.getAdapter().getView(1, null, list);
        return ((TextView) row.findViewById(amountId)).getText().toString();
    }

    /** the wallet as the mine tab opens it, once its reply is shown */
    static WalletActivity wallet() throws Exception {
        WalletActivity wallet = fromMineTab(R.id.rl_mine_wallet, WalletActivity.class);
        // walletInfo stays null until the wallet's reply is handled, so totals and card text are
        // read only after this.
        TestServer.waitFor(() -> wallet.walletInfo != null);
        return wallet;
    }

    /** the screen an entry of the mine tab opens, started with the intent the tab sends */
    static <T extends Activity> T fromMineTab(int entry, Class<T> screen) {
        // A plain FragmentActivity hosts MineFragment, so the tab's own click handler builds the
        // intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commit();
        // Commits run later by default; executing them now attaches the fragment's views, so
        // findViewById finds the entry.
        host.getSupportFragmentManager().executePendingTransactions();
        return tap(host, entry, screen);
    }

    /** the screen a tap on the wallet's view opens, started with the intent the wallet sends */
    static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so its extras reach the new screen as they would on a
        // device.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** an item of the wallet's "密码管理" menu */
    static <T extends Activity> T passwordMenu(WalletActivity wallet, int item, Class<T> screen) {
        wallet.getRightButton().performClick();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.alert_listView);
        items.performItemClick(items.getChildAt(item), item, item);
        return next(wallet, screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** one key at a time, as the user types (the grouping watchers rewrite the field each time) */
    static void typeKeys(Activity activity, int id, String keys) {
        EditText edit = activity.findViewById(id);
        for (char c : keys.toCharArray()) {
            // Each append fires the watchers once; existing text is kept, so callers empty the
            // field first when needed.
            edit.getText().append(c);
        }
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts use a custom view, so the text is read from its v_toast view; null
        // means no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.v_toast)).getText().toString();
    }

    SalaryResult pocket() {
        return send(new GetMyPocketQuery());
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseResult> T send(ApiRequest request) {
        // The callback runs on the main looper, which waitFor idles, so collecting into a list and
        // waiting for it makes the call blocking.
        List<BaseResult> got = new ArrayList<>();
        new PostQueryTask<>(got::add).execute(request);
        try {
            TestServer.waitFor(() -> !got.isEmpty());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The cast is unchecked, so a caller expecting the wrong result type gets a
        // ClassCastException where it assigns the result.
        return (T) got.get(0);
    }
}
