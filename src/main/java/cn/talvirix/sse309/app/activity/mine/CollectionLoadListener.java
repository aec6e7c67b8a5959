/*
 * Receives the collection list query result for MyCollectionActivity. With result code 1, it
 * replaces the shared items list on a fresh load or appends to it on load-more. Any other outcome,
 * including a null result, toasts a network error and replaces the list with collections from the
 * local database. Both paths refresh the footer, set the error view to success and show the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.database.CollectionDao;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CollectionListResult;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class CollectionLoadListener implements PostQueryTask.QueryCallback {
   final MyCollectionActivity activity;

   CollectionLoadListener(MyCollectionActivity activity) {
        this.activity = activity;
   }

   @Override
   public void onQueryResult(BaseResult result) {
        // The cast assumes the query was built to return a CollectionListResult.
        handleCollectionResult((CollectionListResult) result);
   }

    public void handleCollectionResult(CollectionListResult result) {
        if (result != null && result.getResultCode() == 1) {
            if (!activity.loadingMore) {
                activity.items.clear();
            }
            if (result.getCollections() != null) {
                activity.items.addAll(result.getCollections());
            }
            // The threshold is a page size of 10. A page of 3 sets noMore to false, while a page
            // of 10 sets it to true, and so does a null collection list.
            if (result.getCollections() != null && result.getCollections().size() < 10) {
                activity.noMore = false;
            } else {
                activity.noMore = true;
            }
            activity.updateFooter();

            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshListView.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(activity, "网络异常，请检查网络链接！");
            // 读取本地缓存的收藏
            CollectionDao collectionDao = new CollectionDao(activity);
            activity.items.clear();
            activity.items.addAll(collectionDao.findAll());
            activity.updateFooter();

            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshListView.setVisibility(View.VISIBLE);
        }
    }
}
