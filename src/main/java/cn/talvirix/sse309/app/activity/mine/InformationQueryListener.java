/*
 * Reports the outcome of a profile update query. Any response has its server description toasted;
 * code 1 then calls onUpdateSuccess, and any other code calls onUpdateFailed. A null response
 * shows only a generic request error and calls neither.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.UserProfileResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class InformationQueryListener implements PostQueryTask.QueryCallback {
   final InformationActivity activity;

   InformationQueryListener(InformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onQueryResult(BaseResult result) {
      // The cast assumes the query returns a UserProfileResponse.
      handleInfoResult((UserProfileResponse) result);
   }

   public void handleInfoResult(UserProfileResponse response) {
      if (response != null && response.getResultCode() == 1) {
         ToastUtil.showToast(activity, response.getResultDesp());
         activity.onUpdateSuccess();
      } else if (response != null) {
         ToastUtil.showToast(activity, response.getResultDesp());
         activity.onUpdateFailed();
      } else {
         ToastUtil.showToast(activity, "请求异常");
      }
   }
}
