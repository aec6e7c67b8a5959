/*
 * Opens UserHomePageActivity for the tapped friend, passing that friend's account id under the
 * userId key.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.view.sort.ListItemWrapper;

/**
 * 监听器 点击一个具体好友的操作
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final FriendListActivity activity;

    FriendItemClickListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The adapter item at the clicked position must be a ListItemWrapper whose data is a
        // UserProfile, since both casts depend on it.
        bundle.putInt("userId", ((UserProfile) ((ListItemWrapper) activity.friendAdapter.getItem(position)).getData()).getAccountId());
        activity.openActivity(UserHomePageActivity.class, bundle);
    }
}
