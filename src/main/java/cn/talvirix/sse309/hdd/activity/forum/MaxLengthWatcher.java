package cn.talvirix.sse309.hdd.activity.forum;

import android.text.Editable;
import android.text.TextWatcher;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class MaxLengthWatcher implements TextWatcher {

    final ForumCasualPublishActivity activity;

    MaxLengthWatcher(ForumCasualPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Warns from 15 on: the length after the edit is old length - count + after (typing a 15th
        // character gives 14 - 0 + 1); it does not stop typing.
        if (s.length() - count + after >= 15) {
            ToastUtil.showToast(activity, "已超过15字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
