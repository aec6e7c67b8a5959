/*
 * Turns the collect request's response into a toast and, on success, into the matching collect
 * button background on the info activity, reached through the click listener that started the
 * request.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CollectionStatusResponse;

class CollectResultHandler implements PostQueryTask.QueryCallback {

    final CollectClickListener parent;

    CollectResultHandler(CollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast requires the CollectFeed request to return a CollectionStatusResponse.
        handleCollectResult((CollectionStatusResponse) result);
    }

    /**
     * A null response is a network failure. getCollected decides success. On success, state 1 means
     * collected. On failure, state 1 means uncollect failed.
     */
    public void handleCollectResult(CollectionStatusResponse result) {
        if (result == null) {
            parent.activity.showToast("网络异常");
        } else if (result.getCollected()) {
            if (result.getCollectedState() == 1) {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.collect_success));
                parent.activity.collectButton.setBackgroundResource(R.drawable.collected);
            } else {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.uncollect_success));
                parent.activity.collectButton.setBackgroundResource(R.drawable.uncollect);
            }
        } else {
            // On failure only a toast is shown; the button background stays as it was.
            if (result.getCollectedState() == 1) {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.uncollect_fail));
            } else {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.collect_fail));
            }
        }
    }
}
