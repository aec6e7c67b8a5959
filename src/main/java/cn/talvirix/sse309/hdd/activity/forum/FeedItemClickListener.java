package cn.talvirix.sse309.hdd.activity.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class FeedItemClickListener implements AdapterView.OnItemClickListener {

    final ForumSearchFeedActivity activity;

    FeedItemClickListener(ForumSearchFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions run one ahead of the feeds index, so row 1 maps to feeds[0]; the header
        // and footer rows open nothing.
        if (position < 1 || position - 1 >= activity.feeds.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("feedId", activity.feeds.get(position - 1).getId());
        // A zero image width opens the casual detail page; any other width opens the formal one.
        if (activity.feeds.get(position - 1).getWidth() == 0){
            activity.launchActivity(ForumCasualInfoActivity.class, bundle);
        }else{
            activity.launchActivity(ForumFormalInfoActivity.class, bundle);
        }
    }
}
