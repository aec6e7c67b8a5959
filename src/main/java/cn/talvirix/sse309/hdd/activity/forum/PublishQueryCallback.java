/*
 * Runs when the PostQueryTask started for a photo-free post completes.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ResultFlagResponse;

/**
 * Plain-publish counterpart of PublishUploadCallback: casts the result and hands it to
 * ForumCasualPublishActivity.handlePublishResult.
 */
class PublishQueryCallback implements PostQueryTask.QueryCallback {

    final PublishClickListener parent;

    PublishQueryCallback(PublishClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast assumes the task was built for ResultFlagResponse; a null result casts without
        // error and is forwarded as null.
        handleUploadResult((ResultFlagResponse) result);
    }

    public void handleUploadResult(ResultFlagResponse response) {
        parent.activity.handlePublishResult(response);
    }
}
