/*
 * Handles a row choice in a single-column tab: passes the id and name of the FilterItem at that
 * position to the listener and stores the name as showText.
 */
package cn.talvirix.sse309.hdd.view;

import android.view.View;

import cn.talvirix.sse309.hdd.adapter.ExpandTabChooseAdapter;

class SingleColumnClickListener implements ExpandTabChooseAdapter.OnChooseItemListener {

    final SingleColumnTabView tabView;

    SingleColumnClickListener(SingleColumnTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // With no listener set, the choice is ignored and showText stays unchanged.
        if (this.tabView.listener != null) {
            this.tabView.showText = this.tabView.items.get(position).getItemName();
            this.tabView.listener.onSelect(
                    this.tabView.items.get(position).getItemId(),
                    this.tabView.items.get(position).getItemName());
        }
    }
}
