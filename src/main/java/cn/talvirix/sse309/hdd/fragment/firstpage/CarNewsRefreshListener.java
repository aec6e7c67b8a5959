/*
 * Maps the Car list's pull gestures to fragment state before each request. Pull-down sets page 0
 * and marks a refresh; pull-up sets a load-more cursor.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CarNewsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final CurrentAffairsNewsCarFragment fragment;

	CarNewsRefreshListener(CurrentAffairsNewsCarFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 0;
		fragment.isLoadingMore = false;
		fragment.isRefreshing = true;
		fragment.requestNews();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The cursor is the last item's getCompanyId; for example, 10 items ending in id 512 set
		// page 512. An empty list keeps the previous page value.
		int size = fragment.newsList.size();
		if(size>0)
			fragment.page = fragment.newsList.get(size-1).getCompanyId();
		fragment.isLoadingMore = true;
		fragment.isRefreshing = false;
		fragment.requestNews();
	}

}
