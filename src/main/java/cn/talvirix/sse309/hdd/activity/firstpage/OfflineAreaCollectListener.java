/*
 * Handles the sign-up button of OfflineActivityAreaDetailsActivity. A logged-in user triggers a
 * JoinOfflineActivityQuery for the activity's activityId, and its result goes to
 * JoinActivityCallback. A logged-out user gets a toast, the details screen closes and the login
 * screen opens.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.JoinOfflineActivityQuery;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 报名监听器
 *
 */
class OfflineAreaCollectListener implements View.OnClickListener {
        int selectedIndex;
        final OfflineActivityAreaDetailsActivity activity;


        OfflineAreaCollectListener(OfflineActivityAreaDetailsActivity activity) {
            this.activity=activity;

        }

        @Override
        public void onClick(View v) {
            // The task is built before the login check, so it exists even when nothing is sent;
            // JoinActivityCallback is given this listener, not the activity.
            PostQueryTask task = new PostQueryTask<>(new JoinActivityCallback(this));
            //判断是否已经登录。
            if (AppData.isLoggedIn()) {
                task.execute(new ApiRequest[]{new JoinOfflineActivityQuery(activity.activityId+"")});
            } else {
                ToastUtil.showToast(activity,"您尚未登录，请登录！");
                activity.finish();
                activity.openActivity(LoginActivity.class);
            }
        }
    }
