/*
 * Turns pull gestures on the collection list into loads. Pulling down restarts from page index 0
 * as a refresh, and pulling up continues after the last loaded item as a load-more.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyCollectionActivity activity;

    CollectionRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 0;
        activity.loadingMore = false;
        activity.refreshing = true;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The load-more cursor is the last item's activity id; with an empty list, pageIndex keeps
        // its previous value.
        if (activity.items.size() != 0) {
            activity.pageIndex = activity.items.get(activity.items.size() - 1).getActivityId();
        }
        activity.loadingMore = true;
        activity.refreshing = false;
        activity.loadData();
    }
}
