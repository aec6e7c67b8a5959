package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class NoticeRefreshClickListener implements View.OnClickListener {

    final ForumNoticeInfoActivity activity;

    NoticeRefreshClickListener(ForumNoticeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A retry sends the same first-page request type as the first load.
        activity.currentPage = ForumNoticeInfoActivity.FIRST_PAGE;
        activity.loadNotice();
    }
}
