/*
 * Pull handlers for the formal list of MyPublishActivity. Each one sets the shared page value and
 * the two paging flags, then calls loadFormal. MyPublishFormalResultListener reads
 * formalLoadingMore to decide whether to clear or append.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyPublishFormalRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MyPublishActivity activity;

	MyPublishFormalRefreshListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.formalPage = 0;
		this.activity.formalLoadingMore = false;
		this.activity.formalRefreshing = true;
		this.activity.loadFormal();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int activityListSize = this.activity.formalItems.size();
		if (activityListSize != 0) {
			// The page value becomes the last item's activity id, for example 57 when the list
			// ends with id 57. An empty list keeps the previous value.
			this.activity.formalPage = this.activity.formalItems.get(
					activityListSize - 1).getActivityId();
		}
		this.activity.formalLoadingMore = true;
		this.activity.formalRefreshing = false;
		this.activity.loadFormal();
	}

}
