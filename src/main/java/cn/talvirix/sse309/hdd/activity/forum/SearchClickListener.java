/*
 * Runs a feed search with whatever is in the keyword box, including an empty string, which
 * SearchTextWatcher never sends.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final ForumSearchFeedActivity activity;

    SearchClickListener(ForumSearchFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchFeeds(activity.keywordEditText.getText().toString());
    }
}
