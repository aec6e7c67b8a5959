/*
 * Takes the Estate news query result and writes it into the fragment's state: list contents,
 * headline, firstLoad and reachedEnd. It then redraws the fragment and switches the activity's
 * static error view and pager between success and error.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.NewsListResponse2;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

class EstateNewsQueryCallback implements PostQueryTask.QueryCallback {

	final CurrentAffairsNewsEstateFragment fragment;

	EstateNewsQueryCallback(CurrentAffairsNewsEstateFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// A null result passes this cast and reaches the error branch.
		this.handleNewsResult((NewsListResponse2) result);
		
	}
	//处理列表返回数据，成功则设置view显示的数据，失败则显示错误页面
	public void handleNewsResult(NewsListResponse2 result){
		if(result!=null && result.getNewsList()!=null){
			fragment.firstLoad = false;
			// A refresh or first load clears the list and takes a new headline; a load-more keeps
			// both and appends the new page.
			if(!fragment.isLoadingMore){
				fragment.newsList.clear();
				fragment.headItem = result.getTopLine();
			}
			fragment.newsList.addAll(result.getNewsList());
			// A page of fewer than 10 items sets reachedEnd to false and 10 or more set it to
			// true; for example, 3 items give false.
			if(result.getNewsList()!=null && result.getNewsList().size()<10){
				fragment.reachedEnd = false;
			}else{
				fragment.reachedEnd = true;
			}
			fragment.updateViews();
			CurrentAffairsNewsActivity.errorView.setState(ViewState.SUCCESS);
			CurrentAffairsNewsActivity.viewPager.setVisibility(View.VISIBLE);
		}else{
			CurrentAffairsNewsActivity.errorView.setState(ViewState.ERROR);
			CurrentAffairsNewsActivity.viewPager.setVisibility(View.GONE);
		}
	}

}
