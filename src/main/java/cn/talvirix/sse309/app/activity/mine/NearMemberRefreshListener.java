/*
 * Pull-to-refresh handler for NearMemberActivity. It sets loading to true before calling
 * requestNearby, while the retry handler sets it to false.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearMemberRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final NearMemberActivity activity;

	NearMemberRefreshListener(NearMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.loading = true;
		this.activity.requestNearby();
	}

}
