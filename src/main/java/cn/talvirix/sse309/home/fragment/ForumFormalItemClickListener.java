package cn.talvirix.sse309.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;

/**
 * Opens the formal feed detail, passing the tapped feed's id under "feedId".
 */
class ForumFormalItemClickListener implements AdapterView.OnItemClickListener {
    final ForumFragment fragment;

    ForumFormalItemClickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // For example, position 2 maps to formalFeeds index 0, the first feed below the headers.
        // Positions include the list's two header rows; the header and footer rows open nothing.
        if (position < 2 || position - 2 >= fragment.formalFeeds.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("feedId", fragment.formalFeeds.get(position - 2).getId());
        System.out.println("点击");
        fragment.navigateTo(ForumFormalInfoActivity.class, bundle);
    }
}
