/*
 * Handles a pick in the price filter's popup. It passes the picked position itself as the filter
 * value to the activity's filter handler, with no AppData lookup.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.view.SingleColumnTabView;

class CommissionThirdPopupListener implements SingleColumnTabView.OnSingleSelectListener {
    final CommissionActivity activity;

    CommissionThirdPopupListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String label) {
        activity.onFilterSelected(activity.priceFilterView, position, 0, 0, label);
    }
}
