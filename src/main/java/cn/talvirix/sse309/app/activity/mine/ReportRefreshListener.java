/*
 * Reloads the report list when the user pulls it down, setting the activity's reportLoaded flag to
 * true first, which TabRefreshClickListener sets to false instead.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReportRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final  CustomerManagerActivity activity;

    ReportRefreshListener(CustomerManagerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reportLoaded = true;
        activity.loadReport();
    }
}
