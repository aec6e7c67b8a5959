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
        // The length after the change: count characters at start are replaced by after new ones.
        // The layout's maxLength enforces the limit; a toast appears on reaching it.
        int length = s.length() - count + after;
        activity.remarkLimitView.setText(length + "/" + maxLength);
        inputCount += count;
        if (length >= maxLength) {
            ToastUtil.showToast(activity, "已超过" + maxLength + "字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
