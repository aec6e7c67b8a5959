/*
 * Handles the server's reply after a bank card is submitted from WalletAddBankCardActivity. On
 * success, the "hasCard" intent extra picks the next screen: without a card, the user goes on to
 * set a pay password; with one, a WalletActivity is opened. In both cases the add and verify
 * activities are closed. A failed reply only shows the server's message.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.DetailMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class BankCardBindCallback implements PostQueryTask.QueryCallback {
    final WalletAddBankCardActivity activity;

    BankCardBindCallback(WalletAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // Expects the query task to deliver a DetailMessageResponse; any other BaseResult subtype
        // throws ClassCastException at this cast.
        handleBankCardResult((DetailMessageResponse) result);
    }

    public void handleBankCardResult(DetailMessageResponse response) {
        // A null reply is ignored and the user gets no feedback.
        if (response != null) {
            if (response.getCode() == 1) {
                if (!activity.getIntentExtras().getBoolean("hasCard")) {
                    ToastUtil.showToast(activity, "\u6DFB\u52A0\u6210\u529F,\u8BF7\u8BBE\u7F6E\u652F\u4ED8\u5BC6\u7801");
                    activity.openActivity(WalletSetPayPasswordActivity.class);
                    activity.finish();
                    VerifyForBankCardActivity.activityInstance.finish();
                } else {
                    ToastUtil.showToast(activity, "\u66F4\u6539\u94F6\u884C\u5361\u6210\u529F");
                    activity.openActivity(WalletActivity.class);
                    activity.finish();
                    VerifyForBankCardActivity.activityInstance.finish();
                    // In the card-change path, three activities are finished after the new
                    // WalletActivity is started, compared with two in the first-card path.
                    WalletActivity.activityInstance.finish();
                }
            } else {
                ToastUtil.showToast(activity, response.getMessage());
            }
        }
    }
}
