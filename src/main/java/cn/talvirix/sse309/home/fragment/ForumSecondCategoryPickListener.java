package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;

/**
 * Records the second-level category pick in pageNumber and sortType, then hands the selection to
 * the fragment's filter handler for productFilter.
 */
class ForumSecondCategoryPickListener implements DoubleColumnTabView.OnDoubleSelectListener {
    final ForumFragment fragment;

    ForumSecondCategoryPickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position, String data) {
        fragment.pageNumber = AppData.filterItemsById.get(position).getParentId();
        // A parent id of 0 marks a top-level entry; for example, item 7 under parent 3 gives
        // pageNumber 3 and sortType 7.
        if (fragment.pageNumber == 0) {
            fragment.pageNumber = position;
            fragment.sortType = -1;
        } else {
            fragment.sortType = position;
        }
        fragment.onFilterSelected(fragment.productFilter, position, data);
    }
}
