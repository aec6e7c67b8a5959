/*
 * Handles the reply to the profile update sent through PostFileTask from
 * UpdatePersonalInfoActivity. MainActivity is started on top of this screen, and the screen itself
 * is not finished.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;

import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.response.UserProfileResponse;

/**
 * Handles the profile-update reply. Status 1 opens MainActivity; anything else is shown as a
 * toast.
 */
class UpdateInfoResultCallback implements PostFileTask.Callback<UserProfileResponse> {
    final UpdatePersonalInfoActivity activity;

    UpdateInfoResultCallback(UpdatePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserProfileResponse response) {
        // dismissProgressDialog is called only in this success branch. A null reply gets a generic
        // request-error toast instead of a server message.
        if (response != null && response.getStatus() == 1) {
            activity.dismissProgressDialog();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        } else if (response != null) {
            activity.showToast(response.getMessage());
        } else {
            activity.showToast("请求异常");
        }
    }
}
