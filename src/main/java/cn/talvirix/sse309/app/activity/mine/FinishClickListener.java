package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * Closes the customer manager screen.
 */
class FinishClickListener implements View.OnClickListener {
    final CustomerManagerActivity activity;

    FinishClickListener(CustomerManagerActivity activity)
    {
        this.activity=activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
