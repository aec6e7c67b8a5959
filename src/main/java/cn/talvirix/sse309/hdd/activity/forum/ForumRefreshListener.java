/*
 * Handles the pull gestures on the forum detail list. It sets the activity's loading and
 * refreshing flags opposite ways for each direction, then calls loadData with type 1 and firstLoad
 * 0.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.widget.ListView;

import cn.talvirix.sse309.hdd.AppData;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ForumRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final ForumFormalInfoActivity activity;

	ForumRefreshListener(ForumFormalInfoActivity activity)
	{
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down reloads from offset 0. Nothing is loaded while logged out; the
		// spinner is just stopped.
		activity.loading = true;
		activity.refreshing = false;
		if (AppData.userSession.isLoggedIn()) {
			activity.pageOffset = 0;
			activity.firstLoad = 0;
			activity.loadData(1, activity.feedId, activity.firstLoad, activity.pageOffset);
		} else {
			activity.refreshListView.onRefreshComplete();
		}
	}

	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up pages by cursor: the id of the last loaded reply becomes pageOffset, so a last
		// reply with id 57 gives an offset of 57. With no replies it falls back to 0, as pull-down
		// does. When logged out, the spinner is just stopped.
		activity.loading = false;
		activity.refreshing = true;
		if (AppData.userSession.isLoggedIn()) {
			int dataCount = activity.replies.size();
			if(dataCount>0){
				activity.pageOffset = activity.replies.get(dataCount-1).getId();
			}else{
				activity.pageOffset = 0;
			}
			activity.firstLoad = 0;
			activity.loadData(1, activity.feedId, activity.firstLoad, activity.pageOffset);
		} else {
			activity.refreshListView.onRefreshComplete();
		}

	}

}
