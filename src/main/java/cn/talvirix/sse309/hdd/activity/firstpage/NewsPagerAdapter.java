/*
 * Supplies the news tab pages to a ViewPager directly from the activity's fragments list. The page
 * count is the list size, and each position returns the fragment at that index.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 新闻Tab页面适配器
 */
class NewsPagerAdapter extends FragmentPagerAdapter {
    final CurrentAffairsNewsActivity activity;

    NewsPagerAdapter(final CurrentAffairsNewsActivity activity, final FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int pos) {
        return activity.fragments.get(pos);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
