/*
 * Takes a news-list query result for HDDNewsActivity. It replaces the activity's newsList with the
 * returned items, calls onNewsLoaded to redraw and shows the list. A null result or a null list
 * shows the error state and hides the list instead.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.NewsListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class HDDNewsResultCallback implements PostQueryTask.QueryCallback {
        final HDDNewsActivity activity;

        HDDNewsResultCallback(HDDNewsActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onQueryResult(BaseResult result) {
            // The cast assumes the task was set up for a news query; any other result type throws
            // here.
            showNews((NewsListResponse) result);
        }

        /**
         * 加载咨询结果回调
         *
         * @param newsList
         */
        public void showNews(NewsListResponse newsList) {

            if (null != newsList && null != newsList.getNewsList()) {
                //加载全部数据(listview显示)
                activity.newsList.clear();
                activity.newsList.addAll(newsList.getNewsList());  //addAll将集合中所有的元素添加到当前对象中
                activity.onNewsLoaded();  //通知刷新数据

                activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);  //显示成功状态
                activity.refreshListView.setVisibility(View.VISIBLE);
            } else {
                activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                activity.refreshListView.setVisibility(View.GONE);
            }
        }
    }
