/*
 * Manages the placeholder of the suggestion field on UserFeedbackActivity. Gaining focus blanks
 * the hint while typing. Losing focus restores the string-resource hint only if the field is still
 * empty.
 */
package cn.talvirix.sse309.hdd.activity;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class FeedbackFocusListener implements View.OnFocusChangeListener {
    final UserFeedbackActivity activity;

    FeedbackFocusListener(UserFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.suggestionEdit.setHint("");
        } else {
            String content = activity.suggestionEdit.getText().toString();
            if (content.equals("")) {
                activity.suggestionEdit.setHint(activity.getString(R.string.activity_feed_back_hint));
            }
        }
    }
}
