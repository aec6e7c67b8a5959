package cn.talvirix.sse309.hdd.activity.forum;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ForumCasualInfoActivity activity;

    RefreshListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down reloads from the top, with startIndex and lastCommentId both 0.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isRefreshing = true;
        activity.isLoadingMore = false;
        activity.startIndex = 0;
        activity.lastCommentId = 0;
        ForumCasualInfoActivity.loadData(activity, activity.startIndex, activity.lastCommentId);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isRefreshing = false;
        activity.isLoadingMore = true;
        activity.startIndex = 0;
        // Pull-up pages on from the id of the last loaded comment. For example, if the last loaded
        // comment has id 57, 57 is sent; an empty list sends 0.
        int i = activity.comments.size();
        if (i > 0)
            activity.lastCommentId = activity.comments.get(i - 1).getId();
        else
            activity.lastCommentId = 0;
        ForumCasualInfoActivity.loadData(activity, activity.startIndex, activity.lastCommentId);
    }
}
