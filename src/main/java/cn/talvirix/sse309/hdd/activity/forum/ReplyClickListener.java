/*
 * Puts the footer into the comment-entry state: the switcher moves to its next child, and the
 * comment box is shown and given focus.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {

    final ForumCasualInfoActivity activity;

    ReplyClickListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.footerSwitcher.showNext();
        activity.commentEdit.setVisibility(View.VISIBLE);
        activity.commentEdit.requestFocus();
        // Both focus calls are made so that focus also lands while the screen is in touch mode.
        activity.commentEdit.requestFocusFromTouch();
    }
}
