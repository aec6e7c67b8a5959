/*
 * Filters the friend list on every edit of the search text.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索好友
 */
class FriendSearchWatcher implements TextWatcher {
    final FriendListActivity activity;

    FriendSearchWatcher(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after each change, deletions included, so clearing the box passes an empty string
        // to filterFriends.
        activity.filterFriends(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
