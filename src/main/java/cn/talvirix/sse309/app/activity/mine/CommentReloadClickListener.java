/*
 * Re-runs the comment load from the reload control with both the refresh and load-more flags
 * cleared, so a successful result replaces the items.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class CommentReloadClickListener implements View.OnClickListener {
    final MyCommentActivity activity;

    CommentReloadClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingMore = false;
        activity.refreshing = false;
        activity.loadData();
    }
}
