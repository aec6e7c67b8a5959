/*
 * Pull handlers for the chat list of MyPublishActivity. Each one sets the shared page value and
 * the two paging flags, then calls loadChat. MyPublishCasualResultListener reads chatLoadingMore
 * to decide whether to clear or append.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyPublishCasualRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MyPublishActivity activity;

	MyPublishCasualRefreshListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.chatPage = 0;
		this.activity.chatLoadingMore = false;
		this.activity.chatRefreshing = true;
		this.activity.loadChat();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int activityListSize = this.activity.chatItems.size();
		if (activityListSize != 0) {
			// The page value becomes the last item's activity id, for example 57 when the list
			// ends with id 57. An empty list keeps the previous value.
			this.activity.chatPage = this.activity.chatItems.get(
					activityListSize - 1).getActivityId();
		}
		this.activity.chatLoadingMore = true;
		this.activity.chatRefreshing = false;
		this.activity.loadChat();
	}

}
