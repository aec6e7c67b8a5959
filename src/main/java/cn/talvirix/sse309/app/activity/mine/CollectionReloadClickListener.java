/*
 * Reloads collections from the reload control as a plain load, neither a refresh nor a load-more,
 * so a successful result replaces the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class CollectionReloadClickListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    CollectionReloadClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingMore = false;
        activity.refreshing = false;
        activity.loadData();
    }
}
