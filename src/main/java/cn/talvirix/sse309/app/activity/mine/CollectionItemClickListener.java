/*
 * Opens the detail screen for a tapped collection entry. The entry's rank chooses the screen, and
 * its kind value is passed as the target id. Rank 0 opens news with "newsId", rank 1 opens a
 * project with "projectId", and ranks 2 and 3 open a formal or a casual post with "feedId".
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final MyCollectionActivity activity;

    Bundle extras;

    CollectionItemClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When no items are loaded, a tap does nothing.
        if (activity.items != null) {
            // Position is one past the items index, so position 1 reads items.get(0). A rank
            // outside 0 to 3 matches no case and opens nothing.
            switch (activity.items.get(position - 1).getRank()) {
                // 跳转到新闻
                case 0:
                    extras = new Bundle();
                    // Here the kind value, not an id getter, carries the id of the target.
                    extras.putInt("newsId", activity.items.get(position - 1).getKind());
                    activity.openActivity(CurrentAffairsNewsDetailsActivity.class, extras);
                    break;
                // 跳转到项目
                case 1:
                    extras = new Bundle();
                    extras.putInt("projectId", activity.items.get(position - 1).getKind());
                    activity.openActivity(ProjectDetailsActivity.class, extras);
                    break;
                // 跳转到正式帖
                case 2:
                    extras = new Bundle();
                    extras.putInt("feedId", activity.items.get(position - 1).getKind());
                    activity.openActivity(ForumFormalInfoActivity.class, extras);
                    break;
                // 跳转到闲聊
                case 3:
                    extras = new Bundle();
                    extras.putInt("feedId", activity.items.get(position - 1).getKind());
                    activity.openActivity(ForumCasualInfoActivity.class, extras);
                    break;
            }
        }
    }
}
