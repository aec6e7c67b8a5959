/*
 * Forwards a click on the bound view to the first-page fragment, which starts
 * ActivityAreaActivity; the listener holds nothing but that fragment reference.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;

class FirstPageActivityAreaClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    FirstPageActivityAreaClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startTargetActivity(ActivityAreaActivity.class);
    }
}
