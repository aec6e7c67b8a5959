/*
 * Closes the publish screen's popup window on click, if it is showing.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

    final ForumPublishBaseActivity activity;

    DismissPopupClickListener(ForumPublishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
