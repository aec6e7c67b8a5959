/*
 * Reloads the post detail from its first page after an error.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final ForumFormalInfoActivity activity;

    RefreshClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //重新加载
        activity.loading = false;
        activity.refreshing = false;
        // The loading flags are cleared and the offset is reset before loadData, so the request
        // starts again at page 1 with offset 0.
        activity.pageOffset = 0;
        activity.loadData(1, activity.feedId, activity.firstLoad, activity.pageOffset);
    }
}
