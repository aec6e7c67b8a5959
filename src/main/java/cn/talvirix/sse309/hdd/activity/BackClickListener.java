/*
 * Closes the owning search screen when its back control is clicked, returning to the activity
 * below it in the back stack.
 */
package cn.talvirix.sse309.hdd.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseSearchActivity activity;

    BackClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
