/*
 * Consumes the back key on the view it is set on: it hides the keyboard and returns true, so the
 * back press goes no further.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener2 implements View.OnKeyListener {

    final ForumCasualInfoActivity activity;

    BackKeyListener2(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.hideKeyboard(v);
            return true;
        }
        return false;
    }
}
