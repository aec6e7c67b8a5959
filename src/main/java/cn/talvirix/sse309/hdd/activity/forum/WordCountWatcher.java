package cn.talvirix.sse309.hdd.activity.forum;

import android.text.Editable;
import android.text.TextWatcher;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class WordCountWatcher implements TextWatcher {

    final ForumCasualPublishActivity activity;

    WordCountWatcher(ForumCasualPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows "n/400" from the length after the change; typing a 12th character gives 11 - 0 + 1,
        // "12/400". The toast only warns and does not block input.
        activity.letterLimitView.setText((s.length() - count + after) + "/" + 400);
        if (s.length() - count + after >= 400) {
            ToastUtil.showToast(activity, "已超过400字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
