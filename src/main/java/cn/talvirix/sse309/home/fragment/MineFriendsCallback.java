/*
 * Applies the new-friends reply from MineFragment.loadFriends: its unread number becomes
 * friendRequestCount and the friend badge is redrawn.
 */
package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FriendListResult;

class MineFriendsCallback implements PostQueryTask.QueryCallback {
    final MineFragment fragment;

    MineFriendsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        applyFriends((FriendListResult) result);
    }

    public void applyFriends(FriendListResult list) {
        // A null reply leaves the previous count and badge in place.
        if(list != null){
            fragment.friendRequestCount = list.getUnreadNum();
            fragment.updateFriendBadge();
        }
    }
}
