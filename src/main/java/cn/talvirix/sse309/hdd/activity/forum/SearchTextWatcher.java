/*
 * Searches again after every edit to the keyword box, so the feed list follows the typing.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final ForumSearchFeedActivity activity;

    SearchTextWatcher(ForumSearchFeedActivity activity) {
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
        // The text is read from keywordEditText rather than from s. An emptied box triggers no
        // search and leaves the list as it was.
        String keywords = activity.keywordEditText.getText().toString();
        if (!TextUtils.isEmpty(keywords)) {
            activity.searchFeeds(keywords);
        }
    }
}
