package cn.talvirix.sse309.home.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FirstPageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FirstPageFragment fragment;

    FirstPageRefreshListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // isRefreshing is set before the load starts. This marks the load as started by the pull
        // gesture; FirstPageQueryCallback clears it.
        fragment.isRefreshing = true;
        fragment.loadFirstPageData();
    }
}
