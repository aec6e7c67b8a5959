package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.AppData;

class FormalItemClickListener implements AdapterView.OnItemClickListener {

    final ForumFormalInfoActivity activity;

    FormalItemClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 2 maps list rows to reply indexes: position 2 is replies[0]. Only the current
        // user's own replies open the delete dialog.
        // Header and footer rows have no reply behind them. The reply's author id is held in
        // sortOrder (see FeedDetailResponse2).
        int index = position - 2;
        if (AppData.userSession.isLoggedIn() && index >= 0 && index < activity.replies.size()
                && activity.replies.get(index).getSortOrder() == AppData.userSession.getUserId()) {
            activity.showDeleteDialog(position, activity.replies.get(position - 2).getId());
        }
    }
}
