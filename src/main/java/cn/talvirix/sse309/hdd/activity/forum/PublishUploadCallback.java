/*
 * Receives the typed result of the photo upload, so no cast is needed as in the query callbacks,
 * and passes it straight to handlePublishResult.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.response.ResultFlagResponse;

class PublishUploadCallback implements PostFileTask.Callback<ResultFlagResponse> {

    final PublishClickListener parent;

    PublishUploadCallback(PublishClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ResultFlagResponse result) {
        parent.activity.handlePublishResult(result);
    }
}
