package cn.talvirix.sse309.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.forum.ForumNoticeInfoActivity;

import java.io.Serializable;

/**
 * Opens the notice detail screen for a tapped notice row, exactly as ForumNoticeItemClickListener
 * does, passing the item under "bundleData".
 */
class ForumNoticeItemClickListenerTwo implements AdapterView.OnItemClickListener {
    final ForumFragment fragment;

    ForumNoticeItemClickListenerTwo(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        Bundle bundle = new Bundle();
        // The position indexes noticeItems directly, with no header offset, and the item must be
        // Serializable or this cast throws.
        bundle.putSerializable("bundleData", (Serializable) fragment.noticeItems.get(position));
        fragment.navigateTo(ForumNoticeInfoActivity.class, bundle);
    }
}
