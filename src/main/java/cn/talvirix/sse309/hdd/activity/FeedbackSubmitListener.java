/*
 * Checks the feedback text before sending it. An empty field only shows a prompt toast. Any other
 * content, even spaces alone, is passed to UserFeedbackActivity.submitFeedback.
 */
package cn.talvirix.sse309.hdd.activity;

import android.view.View;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class FeedbackSubmitListener implements View.OnClickListener {
    final UserFeedbackActivity activity;

    FeedbackSubmitListener(UserFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.suggestionEdit.getText().toString();
        if (content.equals("")) {
            ToastUtil.showToast(activity, "请留下您宝贵的意见");
        } else {
            activity.submitFeedback();
        }
    }
}
