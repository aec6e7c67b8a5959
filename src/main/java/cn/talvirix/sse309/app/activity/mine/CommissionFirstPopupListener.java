/*
 * Handles a pick in the zone filter's double-column popup. It reads the parent id of the filter
 * item at the picked position from AppData's shared map, then passes that id, the position and the
 * label to the activity's filter handler.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;

class CommissionFirstPopupListener implements DoubleColumnTabView.OnDoubleSelectListener {
    final CommissionActivity activity;

    CommissionFirstPopupListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String label) {
        AppData.getInstance();
        int item = AppData.filterItemsById.get(position).getParentId();
        activity.onFilterSelected(activity.zoneFilterView, item, position, 0, label);
    }
}
