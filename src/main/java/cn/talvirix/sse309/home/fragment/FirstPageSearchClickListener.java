package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.SearchProductActivity;

/**
 * Opens SearchProductActivity through the owning fragment when the view is clicked.
 */
class FirstPageSearchClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    FirstPageSearchClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startTargetActivity(SearchProductActivity.class);
    }
}
