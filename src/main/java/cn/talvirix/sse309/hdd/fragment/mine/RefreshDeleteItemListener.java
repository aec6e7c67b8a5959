/*
 * Runs the same delete action as DeleteItemListener. updateFooter installs it on the adapter after
 * each list update, and the reply goes to DeleteRefreshCallback together with the tapped position.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.adapter.NotificationAdapter;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.DeleteSystemNotice;

class RefreshDeleteItemListener implements NotificationAdapter.NotificationItemClickListener {
    final SystemNotificationFragment fragment;

    RefreshDeleteItemListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The stored token and the notice's getType() value, as a decimal string, make up the
        // delete request.
        new PostQueryTask<>(new DeleteRefreshCallback(this, position))
                .execute(new ApiRequest[]{new DeleteSystemNotice(AppData.getToken(),
                        fragment.items.get(position).getType() + "")});
    }
}
