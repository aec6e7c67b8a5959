/*
 * Switches the comment bar to its input view and gives the comment field focus.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class ReplyInputClickListener implements View.OnClickListener {

    final ForumFormalInfoActivity activity;

    ReplyInputClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //切换文本控制
        activity.commentSwitcher.showNext();
        // The field is made visible before it asks for focus, which is then handled by
        // InputFocusListener.
        activity.commentEditText.setVisibility(View.VISIBLE);
        activity.commentEditText.requestFocus();
        activity.commentEditText.requestFocusFromTouch();
    }
}
