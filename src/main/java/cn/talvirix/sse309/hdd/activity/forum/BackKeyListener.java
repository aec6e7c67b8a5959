/*
 * Closes the comment input when the back key reaches the view, handing the view to the info
 * activity's hideCommentInput.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final ForumFormalInfoActivity activity;

    BackKeyListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // 4 is KeyEvent.KEYCODE_BACK. The key action is not checked, so both press and release
        // call hideCommentInput, and each back event is consumed.
        if (4 == keyCode) {
            activity.hideCommentInput(v);
            result = true;
        }
        return result;
    }
}
