/*
 * Reloads the recommend list when the user pulls it down, setting the activity's recommendLoaded
 * flag to true first; the tab refresh button clears that flag before the same load.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendRefreshListener  implements PullToRefreshBase.OnRefreshListener<ListView>
 {
     final  CustomerManagerActivity activity;

  RecommendRefreshListener(CustomerManagerActivity activity)
    {
        this.activity=activity;
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.recommendLoaded = true;
       activity.loadRecommend();
    }
}
