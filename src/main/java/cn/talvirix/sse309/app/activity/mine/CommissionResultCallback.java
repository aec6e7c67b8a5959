/*
 * Applies a salary-list query result to CommissionActivity, and only a response with code 1 counts
 * as success. On success, items are cleared unless a load-more is under way, the returned salaries
 * are appended and reachedEnd is set from the page size. The list and error views are then shown
 * as succeeded. Any other outcome shows the error state and hides the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.SalaryListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class CommissionResultCallback implements PostQueryTask.QueryCallback {
    final CommissionActivity activity;

    CommissionResultCallback(CommissionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((SalaryListResponse)result);
    }

    public void handleResult(SalaryListResponse response){
        if(response != null && response.getCode() == 1) {
            if (!activity.isLoadingMore)
                activity.items.clear();
            if (response.getSalaries() != null)
                activity.items.addAll(response.getSalaries());
            if(response.getSalaries() != null) {
                // The threshold is a page of 10 rows. Fewer than 10 sets reachedEnd to false, 10
                // or more sets it to true, and a null list leaves it unchanged.
                if (response.getSalaries().size() < 10) {
                    activity.reachedEnd = false;
                } else {
                    activity.reachedEnd = true;
                }
            }
            activity.updateListState();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshListView.setVisibility(View.VISIBLE);
        } else {
            if(activity.errorView != null && activity.refreshListView != null) {
                activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                activity.refreshListView.setVisibility(View.GONE);
            }
        }
    }
}
