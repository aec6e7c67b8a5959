package cn.talvirix.sse309.hdd.activity.firstpage;

import android.text.Editable;
import android.text.TextWatcher;

import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 输入字数计数监听器
 */
class CharCountTextWatcher implements TextWatcher {
    final CustomerRecommendActivity activity;
    int maxLength;
    int inputCount;

    CharCountTextWatcher(final CustomerRecommendActivity activity) {
        this.activity = activity;
        this.maxLength = 200;
        this.inputCount = 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The limit is only reported, never enforced. Typing one character after "abc" gives start
        // 3 and after 1, so the counter shows "4/200". A toast appears at 200 or more.
        activity.remarkLimitView.setText(start + after + "/" + maxLength);
        inputCount += count;
        if (start + after >= maxLength) {
            ToastUtil.showToast(activity, "已超过" + maxLength + "字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
