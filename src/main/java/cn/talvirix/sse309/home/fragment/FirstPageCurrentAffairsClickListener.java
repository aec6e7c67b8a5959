/*
 * Forwards a click on the bound view to the first-page fragment, which starts
 * CurrentAffairsNewsActivity; the listener holds nothing but that fragment reference.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;

class FirstPageCurrentAffairsClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    FirstPageCurrentAffairsClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startTargetActivity(CurrentAffairsNewsActivity.class);
    }
}
