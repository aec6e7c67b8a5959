/*
 * Closes the popup window if it is showing, then asks the publish activity to open the camera.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class DismissPopupRefreshListener implements View.OnClickListener {

    final ForumPublishBaseActivity activity;

    DismissPopupRefreshListener(ForumPublishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Runs whether or not the popup was showing.
        activity.openCamera();
    }

}
