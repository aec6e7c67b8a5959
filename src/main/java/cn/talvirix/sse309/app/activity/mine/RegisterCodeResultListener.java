/*
 * Handles the reply to a code send started by SendVerifyCodeClickListener, reaching the activity
 * through that owner. Only a non-null reply whose code is not 1 produces feedback, a toast of its
 * message; success and a null reply are both silent.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MessageCodeResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class RegisterCodeResultListener implements PostQueryTask.QueryCallback {
    final SendVerifyCodeClickListener owner;

    RegisterCodeResultListener(SendVerifyCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleRegisterResult((MessageCodeResponse) result);
    }

    public void handleRegisterResult(MessageCodeResponse response) {
        if (response != null) {
            if (response.getCode() != 1) {
                ToastUtil.showToast(owner.activity, response.getMessage());
            }
        }
    }

}
