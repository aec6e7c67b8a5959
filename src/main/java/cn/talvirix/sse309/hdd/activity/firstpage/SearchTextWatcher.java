/*
 * Searches as the user types. After each edit the trimmed text becomes the activity's keyword, and
 * a search runs only when that keyword is not empty.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本输入监听器
 */
class SearchTextWatcher implements TextWatcher {
    final SearchProductActivity activity;

    SearchTextWatcher(final SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because the text is trimmed, input made only of spaces counts as empty and starts no
        // search.
        activity.keyword = s.toString().trim();
        if (!activity.keyword.equals("")) {
            activity.search();
        }
    }
}
