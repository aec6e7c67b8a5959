/*
 * Handles the reply to the forgotten-pay-password request for WalletForgetPayPasswordActivity.
 * Only a failure gives feedback: when the code is not 1, the server's message is shown as a toast.
 * A code of 1 or a null response does nothing here.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MessageCodeResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 忘记支付密码请求回调
 */
class ForgetPayPasswordCallback implements PostQueryTask.QueryCallback {
    final WalletForgetPayPasswordActivity activity;

    ForgetPayPasswordCallback(WalletForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((MessageCodeResponse)result);
    }

    public void handleResult(MessageCodeResponse response) {
        if(response != null){
            if(response.getCode() != 1){
                ToastUtil.showToast(activity,response.getMessage());
            }
        }
    }
}
