/*
 * Handles pull gestures on the estate list by setting the activity's paging state, then calling
 * loadData. Pull-down restarts from page 0, and pull-up continues from the last loaded project's
 * page index.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EstateRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EstateActivity activity;
    EstateRefreshListener(EstateActivity activity) {
        this.activity=activity;
    }
    //改写下拉刷新（From Start）
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNumber=0;
        // The page cursor is sent to the server in the contactPhone field of searchParams.
        activity.searchParams.setContactPhone(String.valueOf(activity.pageNumber));
        activity.isRefreshing=false;
        activity.isLoading=true;
        activity.loadData(activity.searchParams);
    }
    //改写上拉刷新（From End）
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int number=activity.projects.size();
        // With no projects loaded, pull-up falls back to 0, the same as a pull-down refresh.
        if (number>0) {
            activity.pageNumber=activity.projects.get(number-1).getPageIndex();
        } else {
            activity.pageNumber=0;
        }
        activity.searchParams.setContactPhone(String.valueOf(activity.pageNumber));
        activity.isRefreshing=true;
        activity.isLoading=false;
        activity.loadData(activity.searchParams);
    }


}
