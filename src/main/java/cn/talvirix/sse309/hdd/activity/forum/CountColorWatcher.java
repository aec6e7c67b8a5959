package cn.talvirix.sse309.hdd.activity.forum;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class CountColorWatcher implements TextWatcher {

    final ForumCasualInfoActivity activity;

    CountColorWatcher(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s.length() - count + after is taken as the new length. For example, typing into an empty
        // box gives 0 - 0 + 1, which turns the button orange; 0 turns it grey.
        if (s.length() - count + after > 0) {
            activity.sendButton.setTextColor(0xFFFF8000);
        } else {
            activity.sendButton.setTextColor(Color.LTGRAY);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
