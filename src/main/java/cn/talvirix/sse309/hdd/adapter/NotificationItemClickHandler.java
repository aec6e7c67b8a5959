/*
 * Forwards a tap on a notification row's right part to the adapter's listener with the position
 * fixed at construction, doing nothing while no listener is set.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.view.View;

class NotificationItemClickHandler implements View.OnClickListener {
    final NotificationAdapter adapter;
    private final int position;

    NotificationItemClickHandler(NotificationAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
