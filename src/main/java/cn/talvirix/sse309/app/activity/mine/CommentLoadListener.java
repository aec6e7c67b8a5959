/*
 * Handles the comment list query result for MyCommentActivity. With result code 1, it replaces the
 * shared items on a fresh load or appends to them on load-more. Any other outcome, including a
 * null result, toasts a network error and shows comments cached in the local database. Either way,
 * the footer is refreshed and the list is shown with the error view set to success.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.database.MyCommentDao;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FeedCommentListResult;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class CommentLoadListener implements PostQueryTask.QueryCallback {
    final MyCommentActivity activity;

    CommentLoadListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleCommentResult((FeedCommentListResult) result);
    }

    public void handleCommentResult(FeedCommentListResult result) {
        if (result != null && result.getResultCode() == 1) {
            if (!activity.loadingMore) {
                activity.items.clear();
            }
            if (result.getFeeds() != null) {
                activity.items.addAll(result.getFeeds());
            }
            // Unlike the collection handler, a null feed list leaves noMore unchanged. Otherwise,
            // fewer than 10 feeds set it to false and 10 or more set it to true.
            if (result.getFeeds() != null) {
                if (result.getFeeds().size() < 10) {
                    activity.noMore = false;
                } else {
                    activity.noMore = true;
                }
            }
            activity.updateFooter();

            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshListView.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(activity, "网络异常，请检查网络链接！");
            // 读取本地缓存的评论
            MyCommentDao myCommentDao = new MyCommentDao(activity);
            activity.items.clear();
            activity.items.addAll(myCommentDao.findAll());
            activity.updateFooter();

            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshListView.setVisibility(View.VISIBLE);
        }
    }
}
