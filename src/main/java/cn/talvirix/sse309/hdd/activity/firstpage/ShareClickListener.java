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
        // Opens the share dialog of the inherited shareService, passing the activity itself and false.
        activity.shareService.showShareDialog(activity, false);
    }
}
