/*
 * Shows the result of a feed search on the search screen. The pull-to-refresh spinner is stopped
 * first. The response then either replaces the feed list, switches to the error view, or keeps the
 * list and shows a toast. The extra footerView is added when fewer than ten feeds come back and
 * removed when ten or more do.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class SearchFeedQueryCallback implements PostQueryTask.QueryCallback {

    final ForumSearchFeedActivity activity;

    SearchFeedQueryCallback(ForumSearchFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        showFeeds((HomeNoticesFeedsResponse) result);
    }

    public void showFeeds(HomeNoticesFeedsResponse response) {
        // Stopping the spinner before branching means no path leaves it running.
        activity.pullRefreshListView.onRefreshComplete();
        // Status 1 replaces the whole list. A null response shows the error view. Any other status
        // shows a toast and the (cleared) list instead of the spinner.
        if (response != null && response.getStatus() == 1) {
            activity.feeds.clear();
            activity.feeds.addAll(response.getFeeds());
            activity.adapter.notifyDataSetChanged();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.pullRefreshListView.setVisibility(View.VISIBLE);
            if (activity.feeds.size() < 10) {
                // Adding only when exactly one footer is attached keeps footerView from being
                // added a second time on repeated searches.
                if (activity.listView.getFooterViewsCount() == 1) {
                    activity.listView.addFooterView(activity.footerView);
                }
                // For example, 0 feeds shows no_data with 50 pixels of top padding, while 7 feeds
                // shows no_more without padding.
                if (activity.feeds.size() == 0) {
                    activity.footerText.setPadding(0, 50, 0, 0);
                    activity.footerText.setText(activity.getResources().getString(R.string.no_data));
                } else {
                    activity.footerText.setPadding(0, 0, 0, 0);
                    activity.footerText.setText(activity.getResources().getString(R.string.no_more));
                }
            } else if ((activity.feeds.size() >= 10 || activity.listView.getFooterViewsCount() != 2)
                    && activity.feeds.size() >= 10 && activity.listView.getFooterViewsCount() == 2) {
                // This runs only for ten or more feeds with two footers attached, as when a search
                // returning 12 follows one returning 7.
                activity.listView.removeFooterView(activity.footerView);
            }
        } else if (response == null) {
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.pullRefreshListView.setVisibility(View.GONE);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.pullRefreshListView.setVisibility(View.VISIBLE);
            ToastUtil.showToast(activity, "网络异常");
        }
    }
}
