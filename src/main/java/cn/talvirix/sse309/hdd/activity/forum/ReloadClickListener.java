/*
 * Retries loading the feed screen's content from the first page when the view it is set on is
 * tapped.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final ForumCasualInfoActivity activity;

    ReloadClickListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Retry after an error: neither refresh nor load-more, pageIndex 0, showHeader
        // unchanged.
        activity.isRefreshing = false;
        activity.isLoadingMore = false;
        activity.pageIndex = 0;
        activity.loadData(activity.showHeader, activity.pageIndex);
    }
}
