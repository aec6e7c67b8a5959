/*
 * Handles the bonus-claim reply, showing the server message as a toast whether or not the claim
 * worked. On code 1 it also opens a new WalletActivity, finishes the earlier WalletActivity held
 * in that class's static instance field, and closes the claim screen. A null response shows
 * nothing.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ClaimRewardResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class GetBonusResultCallback implements PostQueryTask.QueryCallback {
    final GetBonusClickListener clickListener;

    GetBonusResultCallback(GetBonusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((ClaimRewardResponse)result);
    }

    public void handleResult(ClaimRewardResponse response) {
        if(response != null) {
            if(response.getCode() != 1) {
                // 领取失败
                ToastUtil.showToast(clickListener.activity.getApplicationContext(), response.getMessage());
            }else{
                // 领取成功
                ToastUtil.showToast(clickListener.activity.getApplicationContext(), response.getMessage());
                clickListener.activity.openActivity(WalletActivity.class);
                // Requires that WalletActivity.activityInstance was set earlier; a null value here
                // throws.
                WalletActivity.activityInstance.finish();
                clickListener.activity.finish();
            }
        }
    }
}
