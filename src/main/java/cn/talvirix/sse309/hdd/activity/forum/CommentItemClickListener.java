package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.AppData;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final ForumCasualInfoActivity activity;

    CommentItemClickListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Rows run two places ahead of the comments index, so list row 2 is comments[0].
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the author of a comment may delete it
        // Header and footer rows have no comment behind them.
        int index = position - 2;
        if (AppData.userSession.isLoggedIn() && index >= 0 && index < activity.comments.size()
                && activity.comments.get(index).getSortOrder() == AppData.userSession.getUserId()) {
            // The raw list position is passed on; DeleteCommentCallback subtracts 2 itself.
            activity.showDeleteConfirm(position, activity.comments.get(position - 2).getId());
        }
    }
}
