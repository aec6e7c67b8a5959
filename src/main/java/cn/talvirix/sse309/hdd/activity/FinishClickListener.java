/*
 * Click listener that closes the activity passed to its constructor by calling finish when the
 * view is tapped.
 */
package cn.talvirix.sse309.hdd.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
