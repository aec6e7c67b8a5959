/*
 * Applies the offline activity query result to the fragment. On success it replaces the list, sets
 * firstLoad and hasMore, redraws, and shows the pager. On a null result or a null list it shows
 * the error state and hides the pager.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ActivityListResult;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

class OfflineActivityQueryCallback implements PostQueryTask.QueryCallback {

	final OfflineActivityAreaFragment fragment;

	OfflineActivityQueryCallback(OfflineActivityAreaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// A null result passes this cast and reaches the error branch.
		handleActivityResult((ActivityListResult) result);

	}
	//处理列表返回数据，成功则设置view显示的数据，失败则显示错误页面
	public void handleActivityResult(ActivityListResult result){
		// The screen was left before the reply came.
		if (ActivityAreaActivity.errorView == null) {
			return;
		}
		if(result!=null && result.getActivities()!=null){
			fragment.firstLoad = false;
			// Each reply replaces the whole list, which fits the fragment's pull-down-only mode.
			fragment.activityList.clear();
			fragment.activityList.addAll(result.getActivities());
			// Fewer than 10 activities set hasMore false; for example, 7 give false and 12 give
			// true.
			if(result.getActivities()!=null && result.getActivities().size()<10){
				fragment.hasMore = false;
			}else{
				fragment.hasMore = true;
			}
			fragment.updateViews();
			ActivityAreaActivity.errorView.setState(ViewState.SUCCESS);
			ActivityAreaActivity.viewPager.setVisibility(View.VISIBLE);
		}else{
			ActivityAreaActivity.errorView.setState(ViewState.ERROR);
			ActivityAreaActivity.viewPager.setVisibility(View.GONE);
		}
	}

}
