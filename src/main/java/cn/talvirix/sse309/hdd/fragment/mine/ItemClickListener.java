/*
 * Opens the notice behind a tapped list row by passing the adjusted index to the fragment.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final SystemNotificationFragment fragment;

    ItemClickListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // the list's first row is the pull-to-refresh header
        fragment.openNotification(position - 1);
    }
}
