/*
 * Sends a delete request for the notice whose row button was tapped, and hands the tapped position
 * to DeleteResultCallback, which updates the list once the server answers.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.adapter.NotificationAdapter;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.DeleteSystemNotice;

class DeleteItemListener implements NotificationAdapter.NotificationItemClickListener {
    final SystemNotificationFragment fragment;

    DeleteItemListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The request carries the stored token and the notice's getType() value as a decimal
        // string.
        new PostQueryTask<>(new DeleteResultCallback(this, position))
                .execute(new ApiRequest[]{new DeleteSystemNotice(AppData.getToken(),
                        fragment.items.get(position).getType() + "")});
    }
}
