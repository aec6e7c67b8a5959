/*
 * Finishes the search activity when the view it is set on is tapped; it holds no other state.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ForumSearchFeedActivity activity;

    CloseClickListener(ForumSearchFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
