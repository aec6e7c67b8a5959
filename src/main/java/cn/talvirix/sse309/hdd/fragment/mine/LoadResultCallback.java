/*
 * Receives the notice list fetched by loadData and refills the fragment's shared items list in
 * place. Because the adapter is built over that same list object, it sees the change once
 * updateFooter notifies it. It also decides hasMore and switches the activity's error view between
 * its error and success states.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;

import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.NoticeListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class LoadResultCallback implements PostQueryTask.QueryCallback {
    final SystemNotificationFragment fragment;

    LoadResultCallback(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        onListLoaded((NoticeListResponse) result);
    }

    public void onListLoaded(NoticeListResponse response) {

        if (response == null || response.getResultCode() != 1) {
            NotificationAndMessageActivity.errorView
                    .setState(CustomErrorInfoView.ViewState.ERROR);
            fragment.pullRefreshView.setVisibility(View.GONE);
            return;
        }

        // Clearing first means a reload replaces the rows rather than appending to them.
        fragment.items.clear();
        if (response.getNotices() != null) {
            fragment.items.addAll(response.getNotices());
        }

        // Fewer than 10 notices, e.g. 7, clear hasMore; 10 or more, or a null list, set it.
        if (response.getNotices() != null && response.getNotices().size() < 10) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }
        fragment.updateFooter();

        NotificationAndMessageActivity.errorView
                .setState(CustomErrorInfoView.ViewState.SUCCESS);
        fragment.pullRefreshView.setVisibility(View.VISIBLE);
    }
}
