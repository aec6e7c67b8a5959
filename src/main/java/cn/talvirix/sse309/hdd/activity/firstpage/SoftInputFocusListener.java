/*
 * Shows the soft keyboard for a field when the field gains focus, and hides it through the field's
 * window token when focus leaves.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

/**
 * 输入框焦点变化监听器
 */
class SoftInputFocusListener implements View.OnFocusChangeListener {
    final CustomerRecommendActivity activity;

    SoftInputFocusListener(final CustomerRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.inputMethodManager.showSoftInput(view, 0);
        } else {
            activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
