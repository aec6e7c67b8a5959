/*
 * Opens the news screen through the first-page fragment's startTargetActivity when the view is
 * clicked.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.HDDNewsActivity;

class NewsClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    NewsClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startTargetActivity(HDDNewsActivity.class);
    }
}
