/*
 * Submits the customer recommendation when the button is tapped. For a logged-in user whose form
 * passes validateForm, it sends a CustomerRecommend request with the token, the fixed value 2, the
 * project id, the name, the phone number and the remark, and RecommendCallback handles the reply.
 * If validation fails, nothing is sent. A user who is not logged in is told to log in, the screen
 * is closed and the login screen is opened.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CustomerRecommend;
import cn.talvirix.sse309.hdd.response.StatusMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 客户推荐按钮监听器
 */
class RecommendClickListener implements View.OnClickListener {
    final CustomerRecommendActivity activity;

    RecommendClickListener(final CustomerRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostQueryTask task = new PostQueryTask<StatusMessageResponse>(new RecommendCallback(this));
        if (AppData.isLoggedIn()) {
            if (activity.validateForm()) {
                task.execute(new ApiRequest[]{new CustomerRecommend(AppData.getToken(), 2, activity.projectId,
                        activity.userName, activity.phoneNumber, activity.remark)});
            }
        } else {
            ToastUtil.showToast(activity, "您尚未登录，请登录！");
            activity.finish();
            activity.openActivity(LoginActivity.class);
        }
    }
};
