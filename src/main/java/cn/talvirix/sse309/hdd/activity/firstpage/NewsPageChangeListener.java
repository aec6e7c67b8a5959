/*
 * Mirrors each ViewPager page selection onto the ActionBar, selecting the navigation item whose
 * index equals the newly selected page position.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.support.v4.view.ViewPager;

/**
 * 新闻Tab页面切换监听器，同步ActionBar导航项
 */
class NewsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CurrentAffairsNewsActivity activity;

    NewsPageChangeListener(final CurrentAffairsNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.actionBar.setSelectedNavigationItem(position);
    }
}
