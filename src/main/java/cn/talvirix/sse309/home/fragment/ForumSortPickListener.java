package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.hdd.view.SingleColumnTabView;

/**
 * Maps the single-column pick to the fragment's kind field and passes it on to the filter handler
 * for feedKindFilter.
 */
class ForumSortPickListener implements SingleColumnTabView.OnSingleSelectListener {
    final ForumFragment fragment;

    ForumSortPickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position, String data) {
        // Position 120 gives kind 1, 121 gives kind 2, and any other position gives 0.
        if (position == 120) {
            fragment.kind = 1;
        } else if (position == 121) {
            fragment.kind = 2;
        } else {
            fragment.kind = 0;
        }
        fragment.onFilterSelected(fragment.feedKindFilter, position, data);
    }
}
