/*
 * Forwards a click on the bound view to the first-page fragment, which starts
 * LookingForwardActivity; the listener holds nothing but that fragment reference.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.LookingForwardActivity;

class FirstPageLookingForwardClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    FirstPageLookingForwardClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startTargetActivity(LookingForwardActivity.class);
    }
}
