/*
 * Turns pull gestures on the science list into requests. Pulling down resets lastNewsId to zero
 * and refreshes. Pulling up continues after the last item. The query callback reads loadingMore to
 * decide whether to replace or append.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScienceNewsPullListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final CurrentAffairsNewsScienceFragment fragment;

    ScienceNewsPullListener(CurrentAffairsNewsScienceFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.lastNewsId = 0;
        fragment.loadingMore = false;
        fragment.pullRefreshing = true;
        fragment.requestNews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int size = fragment.newsList.size();
        if(size > 0){
            // The cursor takes the last item's id, so a last id of 88 gives lastNewsId 88. An
            // empty list keeps the earlier value.
            fragment.lastNewsId = fragment.newsList.get(size - 1).getCompanyId();
        }
        fragment.loadingMore = true;
        fragment.pullRefreshing = false;
        fragment.requestNews();
    }

}
