package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;

/**
 * Records which forum zone and product the user picked in the two-column tab view and passes the
 * pick to the fragment's filter handler.
 */
class ForumCategoryPickListener implements DoubleColumnTabView.OnDoubleSelectListener {
    final ForumFragment fragment;

    ForumCategoryPickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position, String data) {
        fragment.zoneIndex = AppData.filterItemsById.get(position).getParentId();
        // A parent id of 0 marks a top-level zone; for example, picking item 5 whose parent is 2
        // gives zoneIndex 2 and productIndex 5.
        if (fragment.zoneIndex == 0) {
            fragment.productIndex = -1;
            fragment.zoneIndex = position;
        } else {
            fragment.productIndex = position;
        }
        fragment.onFilterSelected(fragment.zoneFilter, position, data);
    }
}
