/*
 * Handles a pull-to-refresh gesture on the news list by setting HDDNewsActivity.isLoaded to true
 * before calling loadNews. A click on the more control calls loadNews with isLoaded false.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

// pull to refresh view监听
class HDDNewsRefreshListener implements OnRefreshListener<ListView> {

        final HDDNewsActivity activity;

        HDDNewsRefreshListener(HDDNewsActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            activity.isLoaded = true;
            activity.loadNews();
        }
    }
