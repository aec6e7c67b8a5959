/*
 * Closes the popup window if it is showing, then opens the screen that lists all images for
 * choosing photos.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.ShowAllImagesActivity;

class PopupShowAllImagesListener implements View.OnClickListener {

    final ForumPublishBaseActivity activity;

    PopupShowAllImagesListener(ForumPublishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Started from the activity itself, so no extra flags are needed.
        Intent intent = new Intent(activity, ShowAllImagesActivity.class);
        activity.startActivity(intent);
    }
}
