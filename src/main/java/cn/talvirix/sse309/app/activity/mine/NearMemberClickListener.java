/*
 * Opens NearMemberActivity from the friend list screen when the bound view is clicked, passing no
 * extras.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * 跳转到附近的会员
 */
class NearMemberClickListener implements View.OnClickListener {
    final FriendListActivity activity;

    NearMemberClickListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(NearMemberActivity.class);
    }
}
