/*
 * Opens the forum post behind a tapped comment entry, passing the entry's activity id as "feedId".
 * Rank 1 opens the formal post page, and every other rank opens the casual page.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
   final MyCommentActivity activity;

   CommentItemClickListener(MyCommentActivity activity) {
        this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Bundle extras = new Bundle();
      // Position is offset by one, so position 1 reads items.get(0).
      extras.putInt("feedId", activity.items.get(position - 1).getActivityId());
        if (activity.items.get(position - 1).getRank() == 1) {
        // 跳转到正式帖页
        activity.openActivity(ForumFormalInfoActivity.class, extras);
      } else {
        // 跳转到闲聊页
        activity.openActivity(ForumCasualInfoActivity.class, extras);
      }
   }
}
