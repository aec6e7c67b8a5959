/*
 * Opens AddFriendActivity through the friend list activity's openActivity when the bound view is
 * clicked, passing no extras.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * 跳转到添加好友
 */
class AddFriendClickListener implements View.OnClickListener {
    final FriendListActivity activity;

    AddFriendClickListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(AddFriendActivity.class);
    }
}
