/*
 * Opens a publish screen that matches the visible forum list: the formal publisher when the formal
 * list is visible, the casual one otherwise.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualPublishActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalPublishActivity;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ForumPublishClickListener implements View.OnClickListener {
    final ForumFragment forumFragment;

    ForumPublishClickListener(ForumFragment fragment) {
        this.forumFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (forumFragment.formalListView.getVisibility() == View.VISIBLE) {
            // The log-in check covers only formal publishing; the casual branch opens without it.
            if (!AppData.userSession.isLoggedIn()) {
                ToastUtil.showToast(forumFragment.mainActivity,
                        "\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u8bf7\u767b\u5f55\u540e\u518d\u64cd\u4f5c!");
            } else {
                forumFragment.navigateTo(ForumFormalPublishActivity.class, null);
                // Set only after a publish screen has actually been opened, so the logged-out
                // toast leaves resetRequested unchanged.
                forumFragment.resetRequested = true;
            }
        } else {
            forumFragment.navigateTo(ForumCasualPublishActivity.class, null);
            forumFragment.resetRequested = true;
        }
    }
}
