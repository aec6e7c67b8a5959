/*
 * Maps pull gestures on the comment list to loads. Pull-down resets pageIndex to 0 as a refresh,
 * and pull-up continues from the last loaded comment as a load-more.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
   final MyCommentActivity activity;

   CommentRefreshListener(MyCommentActivity activity) {
        this.activity = activity;
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 0;
        activity.loadingMore = false;
        activity.refreshing = true;
        activity.loadData();
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The load-more cursor is the id of the last item's banner; with an empty list, pageIndex
		// keeps its previous value.
		int currentCount = activity.items.size();
      if (currentCount != 0) {
            activity.pageIndex = activity.items.get(currentCount - 1).getBanner().getId();
      }
        activity.loadingMore = true;
        activity.refreshing = false;
        activity.loadData();
   }
}
