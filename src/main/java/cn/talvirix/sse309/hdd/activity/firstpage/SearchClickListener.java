/*
 * Calls the activity's search method whenever the attached view is tapped, without any checks of
 * its own.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

/**
 * 点击搜索监听
 */
class SearchClickListener implements View.OnClickListener {
    final SearchProductActivity activity;

    SearchClickListener(final SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
