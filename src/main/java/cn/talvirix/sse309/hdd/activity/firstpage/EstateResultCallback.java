/*
 * Receives the project-list query result for EstateActivity and writes it into that activity's
 * shared state. It fills the projects list, sets isNoMoreData from the page size and asks the
 * activity to redraw, then shows either the list or the error view. The activity's isRefreshing
 * flag decides whether the new page replaces or extends the list.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ProjectListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class EstateResultCallback implements PostQueryTask.QueryCallback {
        final EstateActivity activity;

        EstateResultCallback(EstateActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onQueryResult(BaseResult response) {
            // The cast assumes the task was built for a project-list query; any other BaseResult
            // subtype throws ClassCastException here.
            showEstates((ProjectListResponse) response);
        }

        /**
         * 加载楼盘结果回调
         *
         * @param response
         */
        public void showEstates(ProjectListResponse response) {
            if (null != response && null != response.getProjects()) {
                // 非刷新时先清空列表
                if (!activity.isRefreshing) {
                    // While isRefreshing is set, the existing rows are kept and the new page is
                    // appended after them.
                    activity.projects.clear();
                }
                activity.projects.addAll(response.getProjects());
                // 根据本页条数设置分页标签
                if (null != response.getProjects() && response.getProjects().size() < 10) {
                    activity.isNoMoreData = false;
                } else {
                    activity.isNoMoreData = true;
                }
                // 刷新数据
                activity.onDataLoaded();

                activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
                activity.refreshListView.setVisibility(View.VISIBLE);
            } else {
                // A null response and a response with a null project list are both treated as
                // failure, and the list is hidden.
                activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                activity.refreshListView.setVisibility(View.GONE);
            }
        }

    }
