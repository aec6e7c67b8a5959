/*
 * Forwards a click on the bound view to the first-page fragment, which starts EstateActivity; the
 * listener holds nothing but that fragment reference.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.EstateActivity;

class FirstPageEstateClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    FirstPageEstateClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startTargetActivity(EstateActivity.class);
    }
}
