/*
 * Shows the soft keyboard when the comment input gains focus; when focus is lost it hides the
 * keyboard and then closes the comment input.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {

    final ForumFormalInfoActivity activity;

    InputFocusListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // 显示键盘
            activity.inputMethodManager.showSoftInput(v, 0);
        } else {
            // 隐藏键盘
            activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    0);
            // Runs after the keyboard is hidden, so the input closes once the keyboard is gone.
            activity.hideCommentInput(v);
        }
    }
}
