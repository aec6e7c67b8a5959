/*
 * Handles the change-pay-password reply by showing the server message as a toast whatever the
 * code. On code 1 it opens a new WalletActivity and finishes both this form and the WalletActivity
 * stored in the static instance field. A null response does nothing.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CodeMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ModifyPayPasswordResultCallback implements PostQueryTask.QueryCallback {
    final ModifyPayPasswordClickListener clickListener;

    ModifyPayPasswordResultCallback(ModifyPayPasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((CodeMessageResponse)result);
    }

    public void handleResult(CodeMessageResponse response) {
        if (response != null) {
            ToastUtil.showToast(
                    clickListener.activity, response.getMessage());
            if (response.getCode() == 1) {
                // 修改密码成功
                clickListener.activity.openActivity(WalletActivity.class);
                // The form is finished before the stored wallet instance, and both happen after
                // the new WalletActivity is started.
                clickListener.activity.finish();
                WalletActivity.activityInstance.finish();
            }
        }
    }
}
