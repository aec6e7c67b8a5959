/*
 * Feeds a fragment pager with the fragments in the owning ActivityAreaActivity's fragments list.
 * Each call reads that list afresh, so page positions and the page count follow its current
 * contents.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ActivityAreaPagerAdapter extends FragmentPagerAdapter {
    final ActivityAreaActivity activity;

    ActivityAreaPagerAdapter(ActivityAreaActivity activity, FragmentManager fm) {
        super(fm);
        this.activity=activity;
    }

    @Override
    public Fragment getItem(int pos) {
        return activity.fragments.get(pos);  // 获取指定位置的 Fragment（由 activity 中的 fragments 列表提供）
    }
    @Override
    public int getCount() {
        return activity.fragments.size();  // 获取 Fragment数量
    }
}
