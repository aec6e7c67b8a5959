/*
 * Passes the publish query's result to the publish activity's onPublishResult, so file and plain
 * publish requests end in the same method.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ValidationResponse;

class PublishResultHandler implements PostQueryTask.QueryCallback {

    final ForumFormalPublishActivity activity;

    PublishResultHandler(ForumFormalPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast requires the request behind this handler to return a ValidationResponse.
        handlePublishResult((ValidationResponse) result);
    }

    public void handlePublishResult(ValidationResponse result) {
        activity.onPublishResult(result);
    }
}
