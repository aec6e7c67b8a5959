/*
 * Handles a pick in the product filter's single-column popup. It reads the parent id of the filter
 * item at that position from AppData's shared map, then forwards it with the position and label to
 * the activity's filter handler.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.SingleColumnTabView;

class CommissionSecondPopupListener implements SingleColumnTabView.OnSingleSelectListener {
    final CommissionActivity activity;

    CommissionSecondPopupListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String label) {
        AppData.getInstance();
        int item = AppData.filterItemsById.get(position).getParentId();
        activity.onFilterSelected(activity.productFilterView, item, position, 0, label);
    }
}
