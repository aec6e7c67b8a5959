/*
 * Applies a science news response to the fragment. A response with a list clears it and takes a
 * new top item unless appending, adds the batch, sets hasMore, redraws, and shows the activity's
 * shared static pager. A missing response or list sets the error view to ERROR and hides the
 * pager. The loadingMore flag, set by the pull and retry listeners, decides whether the list is
 * replaced.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.NewsListResponse2;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 查询的回调
 */
class ScienceNewsQueryCallback implements PostQueryTask.QueryCallback{

    final CurrentAffairsNewsScienceFragment fragment;

    ScienceNewsQueryCallback(CurrentAffairsNewsScienceFragment paramFragmnet){
        fragment = paramFragmnet;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // A null result passes the cast and is handled as an error.
        handleResult((NewsListResponse2) result);
    }

    public void handleResult(NewsListResponse2 response) {
        if (response != null && response.getNewsList() != null) {
            fragment.firstLoad = false;
            if (!fragment.loadingMore) {
                fragment.newsList.clear();
                fragment.headerItem = response.getTopLine();
            }
            fragment.newsList.addAll(response.getNewsList());
            // Fewer than 10 items sets hasMore false, and 10 or more sets it true, so a batch of 4
            // gives false.
            if(response.getNewsList() != null && response.getNewsList().size() < 10 ){
                fragment.hasMore = false;
            }else{
                fragment.hasMore = true;
            }
            fragment.updateViews();
            CurrentAffairsNewsActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            CurrentAffairsNewsActivity.viewPager.setVisibility(View.VISIBLE);
        } else {
            CurrentAffairsNewsActivity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            CurrentAffairsNewsActivity.viewPager.setVisibility(View.GONE);
        }
    }



}
