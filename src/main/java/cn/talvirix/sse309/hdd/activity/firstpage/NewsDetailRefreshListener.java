/*
 * Reloads the news when the details scroll view is pulled to refresh, setting loaded to true
 * before calling loadNews. NewsDetailRetryListener makes the same call with the flag set to false.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 时政要闻新闻刷新监听器
 */
class NewsDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final CurrentAffairsNewsDetailsActivity activity;

    NewsDetailRefreshListener(final CurrentAffairsNewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loaded = true;
        activity.loadNews();
    }
}
