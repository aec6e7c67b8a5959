/*
 * Forwards a click to the first-page fragment to start NotOpenActivity, behaving exactly like the
 * One and Two listeners that open the same screen.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.NotOpenActivity;

class FirstPageNotOpenClickListenerThree implements View.OnClickListener {
    final FirstPageFragment fragment;

    FirstPageNotOpenClickListenerThree(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startTargetActivity(NotOpenActivity.class);
    }
}
