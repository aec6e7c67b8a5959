/*
 * Shows the soft keyboard when the view gains focus and hides it when the view loses focus.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class InputFocusListener2 implements View.OnFocusChangeListener {

    final ForumCasualInfoActivity activity;

    InputFocusListener2(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.inputManager.showSoftInput(v, 0);
        } else {
            // Loss of focus hides the keyboard through the input manager and then again through
            // activity.hideKeyboard.
            activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            activity.hideKeyboard(v);
        }
    }
}
