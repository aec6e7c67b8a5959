/*
 * Scrolls the friend list to the first entry under the letter touched on the side bar.
 */
package cn.talvirix.sse309.app.activity.mine;

import com.example.sortlistview.SideBar;

/**
 * 按侧边栏选中的字母定位好友列表
 */
class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {
    final FriendListActivity activity;

    SideBarLetterListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = activity.friendAdapter.getPositionForSection(s.charAt(0));
        // Only the first character of the string is looked up. A result of -1 means no friend
        // falls under that letter, and the list stays where it is.
        if (position != -1) {
            activity.friendListView.setSelection(position);
        }
    }
}
