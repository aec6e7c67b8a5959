package cn.talvirix.sse309.hdd.activity.forum;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class TextColorWatcher implements TextWatcher {
    TextColorWatcher(ForumFormalInfoActivity activity){
        this.activity = activity;
    }

    final ForumFormalInfoActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s.length() - count + after is the length after the edit. Typing into an empty field gives
        // 0 - 0 + 1 = 1, so the text turns orange (0xFFFF8000). Deleting the only character gives
        // 1 - 1 + 0 = 0, so it turns gray.
        if (s.length() - count + after > 0) {
            //修改文本颜色
            activity.commentSendButton.setTextColor(0xFFFF8000);
        } else {
            activity.commentSendButton.setTextColor(Color.LTGRAY);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
