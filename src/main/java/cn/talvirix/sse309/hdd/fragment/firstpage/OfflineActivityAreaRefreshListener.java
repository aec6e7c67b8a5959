/*
 * Reloads the offline activity list on a pull, marking the fragment as loading before asking it to
 * fetch activities.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OfflineActivityAreaRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {


    final OfflineActivityAreaFragment fragment;

    OfflineActivityAreaRefreshListener(OfflineActivityAreaFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flag is set before requestActivities is called, so it is already true while that
        // call runs.
        fragment.isLoading = true;
        fragment.requestActivities();
    }

}
