/*
 * Starts the news collect toggle when the collect button is tapped. For a logged-in user it sends
 * a CollectNews request for the activity's newsId, and CollectCallback handles the reply.
 * Otherwise the user is told to log in, the details screen is closed and the login screen is
 * opened.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CollectNews;
import cn.talvirix.sse309.hdd.response.CollectedResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 时政要闻收藏按钮点击监听器
 */
class CollectClickListener implements View.OnClickListener {
    /**
     * Holds the last isCollected value that CollectCallback wrote. It is 0 until the first
     * successful reply.
     */
    int collectState;
    final CurrentAffairsNewsDetailsActivity activity;

    CollectClickListener(final CurrentAffairsNewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostQueryTask task = new PostQueryTask<CollectedResponse>(new CollectCallback(this));
        if (AppData.isLoggedIn()) {
            task.execute(new ApiRequest[]{new CollectNews("" + activity.newsId)});
        } else {
            ToastUtil.showToast(activity, "您尚未登录，请登录！");
            activity.finish();
            activity.openActivity(LoginActivity.class);
        }
    }
}
