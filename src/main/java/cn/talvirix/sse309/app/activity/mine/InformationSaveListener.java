/*
 * Shows the outcome of a profile file upload as a toast. Any response, whatever its code, shows
 * the server's description, and a null response shows a connection error message. Nothing else on
 * the activity changes.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.response.UserProfileResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class InformationSaveListener implements PostFileTask.Callback<UserProfileResponse> {
   final InformationActivity activity;

   InformationSaveListener(InformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(UserProfileResponse response) {
      if (response != null && response.getResultCode() == 1) {
         ToastUtil.showToast(activity, response.getResultDesp());
      } else if (response != null) {
         ToastUtil.showToast(activity, response.getResultDesp());
      } else {
         ToastUtil.showToast(activity, "网络连接异常");
      }
   }
}
