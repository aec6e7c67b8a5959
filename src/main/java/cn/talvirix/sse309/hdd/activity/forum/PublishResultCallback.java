/*
 * Passes the file upload result for a post to the publish activity's onPublishResult, the same
 * method PublishResultHandler calls.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.response.ValidationResponse;

class PublishResultCallback implements PostFileTask.Callback<ValidationResponse> {

    final ForumFormalPublishActivity activity;

    PublishResultCallback(ForumFormalPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ValidationResponse response) {
        activity.onPublishResult(response);
    }
}
