/*
 * Starts a collect request for the current feed on each tap. The result goes to
 * CollectResultCallback, which shows a toast and may update the button.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CollectFeed;
import cn.talvirix.sse309.hdd.response.CollectionStatusResponse;

class CollectClickListener2 implements View.OnClickListener {

    final ForumCasualInfoActivity activity;

    CollectClickListener2(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostQueryTask<CollectionStatusResponse> collectTask = new PostQueryTask<CollectionStatusResponse>(new CollectResultCallback(this));
        // feedId is read at tap time, and the literal 2 is passed to CollectFeed as it stands.
        ApiRequest apiClient = new CollectFeed(activity.feedId, 2);
        collectTask.execute(apiClient);
    }
}
