/*
 * Receives the reply to the read-marking request that openNotification sends after launching a
 * screen; the result is cast to ApiStatusResponse and passed to an empty handler.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ApiStatusResponse;

class MarkReadResultCallback implements PostQueryTask.QueryCallback {
    final SystemNotificationFragment fragment;

    MarkReadResultCallback(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        onMarkReadResult((ApiStatusResponse) result);
    }

    // the result of marking a notice read is ignored
    public void onMarkReadResult(ApiStatusResponse result) {
    }
}
