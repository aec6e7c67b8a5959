/*
 * Opens the forum search screen for logged-in users and shows a toast instead when they are logged
 * out.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.forum.ForumSearchFeedActivity;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ForumSearchClickListener implements View.OnClickListener {
    final ForumFragment forumFragment;

    ForumSearchClickListener(ForumFragment fragment) {
        this.forumFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The check goes through AppData.userSession, as in the publish listener.
        if (!AppData.userSession.isLoggedIn()) {
            ToastUtil.showToast(forumFragment.mainActivity,
                    "\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u8bf7\u767b\u5f55\u540e\u518d\u64cd\u4f5c!");
        } else {
            // No extras are passed to the search screen.
            forumFragment.navigateTo(ForumSearchFeedActivity.class, null);
        }
    }
}
