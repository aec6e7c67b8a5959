/*
 * Maps pull gestures on the main news list to requests. Pulling down resets the cursor and
 * refreshes. Pulling up pages on from the last item. The flags set here are read by the query
 * callback to choose between replacing and appending.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainNewsPullListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final CurrentAffairsNewsMainFragment fragment;

    MainNewsPullListener(CurrentAffairsNewsMainFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 0;
        fragment.isLoadingMore = false;
        fragment.isRefreshing = true;
        fragment.requestNews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int size = fragment.newsList.size();
        if(size > 0){
            // The last item's id becomes the cursor, so id 120 gives page 120. An empty list
            // leaves page unchanged.
            fragment.page = fragment.newsList.get(size - 1).getCompanyId();
        }
        fragment.isLoadingMore = true;
        fragment.isRefreshing = false;
        fragment.requestNews();
    }

}
