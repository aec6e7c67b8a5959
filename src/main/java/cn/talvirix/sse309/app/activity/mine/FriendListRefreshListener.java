/*
 * Reloads the friend list by calling the activity's loadFriends when the bound view is clicked.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * 刷新好友列表
 */
class FriendListRefreshListener implements View.OnClickListener {
    final FriendListActivity activity;

    FriendListRefreshListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFriends();
    }
}
