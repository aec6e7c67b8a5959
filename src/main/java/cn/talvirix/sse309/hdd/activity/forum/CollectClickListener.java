/*
 * Sends a collect request for the current post when the collect button is clicked, and leaves
 * toasts and the button background to CollectResultHandler.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CollectFeed;

class CollectClickListener implements View.OnClickListener {

    final ForumFormalInfoActivity activity;

    CollectClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The handler gets this listener rather than the activity and reaches the activity through
        // parent.activity.
        new PostQueryTask<>(new CollectResultHandler(this))
                .execute(new ApiRequest[]{new CollectFeed(activity.feedId, 1)});
    }
}
