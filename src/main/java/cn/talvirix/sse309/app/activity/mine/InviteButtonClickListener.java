/*
 * Opens the invite screen's share dialog through its share service when the button is clicked,
 * passing false as the second argument.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class InviteButtonClickListener implements android.view.View.OnClickListener {
    final InviteActivity activity;

    InviteButtonClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareService.showShareDialog(activity, false);
    }
}
