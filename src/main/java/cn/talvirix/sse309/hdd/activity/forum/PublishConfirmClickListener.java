/*
 * Asks for confirmation before leaving a publish screen; PublishConfirmedListener does the leaving
 * only when the user confirms.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class PublishConfirmClickListener implements View.OnClickListener {

    final ForumPublishBaseActivity activity;

    PublishConfirmClickListener(ForumPublishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitConfirm(new PublishConfirmedListener(this));
    }
}
