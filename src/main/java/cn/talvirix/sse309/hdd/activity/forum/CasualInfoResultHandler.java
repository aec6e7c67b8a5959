/*
 * Receives the result of the casual post detail query and switches the screen between its loaded
 * and error states. The response is stored on the activity first. Only a response with result code
 * 1 shows the list and lets updateUi render it. Otherwise the list is hidden behind the error
 * view.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * Callback for the casual post detail query.
 */
class CasualInfoResultHandler implements PostQueryTask.QueryCallback {

    final ForumCasualInfoActivity activity;

    CasualInfoResultHandler(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // PostQueryTask hands back the base type, so this cast requires the casual detail query to
        // produce a FeedDetailResponse.
        handleCasualResult((FeedDetailResponse) result);
    }

    public void handleCasualResult(FeedDetailResponse result) {
        // detailResponse is assigned before the check, so it holds null or the failed response
        // after an error.
        activity.detailResponse = result;
        if (result != null && result.getResultCode() == 1) {
            // errorView is a static field of ForumCasualInfoActivity, not an instance field, so it
            // is reached through the class.
            ForumCasualInfoActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshList.setVisibility(View.VISIBLE);
            // updateUi runs after detailResponse has been assigned above, so it reads the response
            // that just arrived.
            activity.updateUi();
        } else {
            ForumCasualInfoActivity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.refreshList.setVisibility(View.GONE);
        }
    }
}
