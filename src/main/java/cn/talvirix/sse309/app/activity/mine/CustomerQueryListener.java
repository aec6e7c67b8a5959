/*
 * Handles the customer-list query result and switches CustomerManagerActivity between its loaded
 * layout and its error layout.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ProjectMemberListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 获得客户列表
 */
class CustomerQueryListener implements PostQueryTask.QueryCallback {
    final CustomerManagerActivity activity;

    CustomerQueryListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((ProjectMemberListResponse)result);
    }

    public void handleResult(ProjectMemberListResponse result){
        // Only a non-null result with code 1 counts as success. Its data goes to
        // onRecommendLoaded, the error view switches to SUCCESS, and only the recommend list is
        // shown.
        if(result != null && result.getCode() == 1){
            activity.onRecommendLoaded(result);
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.recommendRefreshView.setVisibility(View.VISIBLE);
            activity.reportRefreshView.setVisibility(View.GONE);
        }
        else {
            // On a null result or any other code, both lists are hidden so only the error view
            // remains in sight.
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.reportRefreshView.setVisibility(View.GONE);
            activity.recommendRefreshView.setVisibility(View.GONE);
        }
    }
}
