/*
 * Keeps the ActionBar's selected navigation item in step with the ViewPager, so each page
 * selection selects the tab at the same index.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.support.v4.view.ViewPager;

/**
 * 活动地区页面切换监听，同步ActionBar导航项
 */
class AreaPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ActivityAreaActivity activity;

    AreaPageChangeListener(final ActivityAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.actionBar.setSelectedNavigationItem(position);
    }
}
