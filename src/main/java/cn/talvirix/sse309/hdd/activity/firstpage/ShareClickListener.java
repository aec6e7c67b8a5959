package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

/**
 * 时政要闻分享按钮点击监听器
 */
class ShareClickListener implements View.OnClickListener {
    final CurrentAffairsNewsDetailsActivity activity;

    ShareClickListener(final CurrentAffairsNewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands off to the activity's shareHelper, passing the activity itself and false.
        activity.shareHelper.share(activity, false);
    }
}
