/*
 * Retries fetching the news when the attached view is tapped, clearing the activity's loaded flag
 * before calling loadNews.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

/**
 * 时政要闻新闻点击监听器，用于重试新闻获取
 */
class NewsDetailRetryListener implements View.OnClickListener {
    final CurrentAffairsNewsDetailsActivity activity;

    NewsDetailRetryListener(final CurrentAffairsNewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loaded = false;
        activity.loadNews();
    }
}
