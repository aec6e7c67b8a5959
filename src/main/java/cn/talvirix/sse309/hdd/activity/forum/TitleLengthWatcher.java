package cn.talvirix.sse309.hdd.activity.forum;

import android.text.Editable;
import android.text.TextWatcher;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class TitleLengthWatcher implements TextWatcher {

    final ForumFormalPublishActivity activity;

    TitleLengthWatcher(ForumFormalPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Counts the length the title will have after the edit. Typing the 15th character gives 14 + 1 = 15 and
        // shows the toast. The title is not cut.
        if (s.length() - count + after >= 15) {
            ToastUtil.showToast(activity, "已超过15字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
