/*
 * Handles the set-pay-password reply by showing the server message as a toast on any code. On code
 * 1 it finishes the WalletActivity held in the static instance field, starts a new WalletActivity,
 * and closes the form. A null response shows nothing.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CodeMessageResponse2;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class SetPayPasswordResultCallback implements PostQueryTask.QueryCallback {
    final SetPayPasswordClickListener clickListener;

    SetPayPasswordResultCallback(SetPayPasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((CodeMessageResponse2)result);
    }

    public void handleResult(CodeMessageResponse2 response) {
        if (response != null) {
            if(response.getCode() != 1){
                //设置密码失败
                ToastUtil.showToast(clickListener.activity, response.getMessage());
            }else{
                // 设置密码成功
                ToastUtil.showToast(clickListener.activity, response.getMessage());
                // The stored wallet is finished before the new one is started, and the field must
                // be non-null at this point.
                WalletActivity.activityInstance.finish();
                clickListener.activity.openActivity(WalletActivity.class);
                clickListener.activity.finish();
            }
        }
    }
}
