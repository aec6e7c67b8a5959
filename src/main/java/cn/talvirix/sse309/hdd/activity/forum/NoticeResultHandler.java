/*
 * Hands the notice detail query's result to the notice activity, which stores it and then redraws.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.NoticeDetailResponse;

class NoticeResultHandler implements PostQueryTask.QueryCallback {

    final ForumNoticeInfoActivity activity;

    NoticeResultHandler(ForumNoticeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast requires the notice query to return a NoticeDetailResponse.
        handleNoticeResult((NoticeDetailResponse) result);
    }

    public void handleNoticeResult(NoticeDetailResponse result) {
        // Stored even when null, because showNotice reads noticeResult rather than taking the
        // result as an argument.
        activity.noticeResult = result;
        activity.showNotice();
    }
}
