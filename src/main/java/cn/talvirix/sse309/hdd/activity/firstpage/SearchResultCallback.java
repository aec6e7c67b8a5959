/*
 * Applies a product search reply to the search screen. A reply with a project list replaces the
 * activity's results with that list, refreshes the list and shows the content state. A null reply,
 * or one without projects, shows the error view and hides the result list.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.ProjectListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 搜索结果回调
 */
class SearchResultCallback implements QueryCallback {
    final SearchProductActivity activity;

    SearchResultCallback(final SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        showSearchResults((ProjectListResponse) result);
    }

    public void showSearchResults(ProjectListResponse response) {
        if (response != null && response.getProjects() != null) {
            // Clearing first makes each search replace the earlier results instead of adding to
            // them.
            activity.results.clear();
            activity.results.addAll(response.getProjects());
            activity.refreshResults();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
        } else {
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.refreshList.setVisibility(View.GONE);
        }
    }
}
