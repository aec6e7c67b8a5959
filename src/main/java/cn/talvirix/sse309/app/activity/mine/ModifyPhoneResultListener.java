/*
 * Handles the reply to a phone change request. The progress dialog is closed first, so it clears
 * on every outcome. Any response toasts its description. Code 1 also saves the entered number
 * through UserSession and into the session held by AppData. A null response toasts a network
 * error.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ApiResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UserSession;

class ModifyPhoneResultListener implements PostQueryTask.QueryCallback {
    final ModifyPhoneNumActivity activity;

    ModifyPhoneResultListener(ModifyPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleModifyResult((ApiResponse) result);
    }

    public void handleModifyResult(ApiResponse response) {
        activity.dismissProgressDialog();

        if (response != null) {
            ToastUtil.showToast(activity, response.getResultDesp());
            if (response.getResultCode() == 1) {
                // The field is read again when the reply arrives, so an edit made while the
                // request ran is what gets saved.
                UserSession.saveLoginPhone(activity.phoneEdit.getText().toString());
                AppData.userSession.setLoginPhone(activity.phoneEdit.getText().toString());
            }
        } else {
            ToastUtil.showToast(activity, "网络异常");
        }
    }

}
