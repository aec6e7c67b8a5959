package cn.talvirix.sse309.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;

/**
 * Opens the casual feed detail, passing the tapped feed's id under "feedId".
 */
class ForumCasualItemClickListener implements AdapterView.OnItemClickListener {
    final ForumFragment fragment;

    ForumCasualItemClickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // For example, position 2 maps to casualFeeds index 0, the first feed below the headers.
        // Positions include the list's two header rows; the header and footer rows open nothing.
        if (position < 2 || position - 2 >= fragment.casualFeeds.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("feedId", fragment.casualFeeds.get(position - 2).getId());
        System.out.println("点击");
        fragment.navigateTo(ForumCasualInfoActivity.class, bundle);
    }
}
