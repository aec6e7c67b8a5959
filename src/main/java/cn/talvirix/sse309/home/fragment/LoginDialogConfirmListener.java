/*
 * Confirm action for the forum log-in alert: it reaches the forum fragment through the click
 * listener that created it and opens the log-in screen.
 */
package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.res.DialogFactory;
import cn.talvirix.sse309.hdd.activity.LoginActivity;

class LoginDialogConfirmListener implements DialogFactory.ClickCallback {
    final ForumLoginGateClickListener forumClick;

    LoginDialogConfirmListener(ForumLoginGateClickListener forumClick) {
        this.forumClick = forumClick;
    }

    @Override
    public void onClick() {
        forumClick.forumFragment.navigateTo(LoginActivity.class, null);
    }
}
