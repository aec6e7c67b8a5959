/*
 * Treats the query result as a FriendListResult and stores its unread count in
 * FriendListActivity's static unreadCount. It then asks the activity to refresh the add-friend
 * badge.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FriendListResult;

/**
 * 更新未读数量
 */
class CurrentUserQueryListener implements PostQueryTask.QueryCallback {
    final FriendListActivity activity;

    CurrentUserQueryListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((FriendListResult) result);
    }

    public void handleResult(FriendListResult result) {
        // A null result leaves the earlier unread count and badge as they were.
        if (result != null) {
            FriendListActivity.unreadCount = result.getUnreadNum();
            activity.updateAddFriendBadge();
        }
    }
}
