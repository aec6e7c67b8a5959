/*
 * Turns a collect response into feedback on the feed screen. A toast appears in every case, and
 * the collect button gets a new background only when the operation reports success.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CollectionStatusResponse;

class CollectResultCallback implements PostQueryTask.QueryCallback {

    final CollectClickListener2 parent;

    CollectResultCallback(CollectClickListener2 parent) {
        this.parent = parent;
    }


    @Override
    public void onQueryResult(BaseResult result) {
        // The cast assumes the task was built for CollectionStatusResponse; a null result passes
        // the cast and reaches the network-error branch.
        handleCollectResult((CollectionStatusResponse) result);
    }

    public void handleCollectResult(CollectionStatusResponse response) {
        if (response == null) {
            parent.activity.showToast("网络异常");
            return;
        }
        // getCollected picks success or failure, and getCollectedState picks which action. With
        // success, state 1 shows collect_success and the collected icon, and any other state shows
        // the uncollect pair.
        if (response.getCollected()) {
            if (response.getCollectedState() == 1) {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.collect_success));
                parent.activity.collectButton.setBackground(parent.activity.getResources().getDrawable(R.drawable.collected));
            } else {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.uncollect_success));
                parent.activity.collectButton.setBackground(parent.activity.getResources().getDrawable(R.drawable.uncollect));
            }
        } else {
            // On failure the button is left as it was, and only the matching fail string is shown.
            if (response.getCollectedState() == 1) {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.uncollect_fail));
            } else {
                parent.activity.showToast(parent.activity.getResources().getString(R.string.collect_fail));
            }
        }
    }
}
