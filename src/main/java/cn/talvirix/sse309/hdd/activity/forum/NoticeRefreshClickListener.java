package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class NoticeRefreshClickListener implements View.OnClickListener {

    final ForumNoticeInfoActivity activity;

    NoticeRefreshClickListener(ForumNoticeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page is reset to 0 before loading so a retry starts from the first page.
        activity.currentPage = 0;
        activity.loadNotice();
    }
}
