/*
 * Reloads notices when the activity's shared error view is tapped, clearing refreshing so that
 * loadData shows the loading state.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;

class ReloadListener implements View.OnClickListener {
    final SystemNotificationFragment fragment;

    ReloadListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshing = false;
        fragment.loadData();
    }
}
