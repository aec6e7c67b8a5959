/*
 * Reloads one of the two published lists as a plain load: the formal list when formalHasMore is
 * true, and the chat list otherwise. It clears that list's refresh and load-more flags first.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class PublishToggleClickListener implements View.OnClickListener {
    final MyPublishActivity activity;

    PublishToggleClickListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.formalHasMore) {
            activity.formalLoadingMore = false;
            activity.formalRefreshing = false;
            activity.loadFormal();
        } else {
            activity.chatLoadingMore = false;
            activity.chatRefreshing = false;
            activity.loadChat();
        }
    }
}
