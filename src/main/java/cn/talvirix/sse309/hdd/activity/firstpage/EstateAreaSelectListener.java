/*
 * Forwards a single-column tab selection to EstateActivity.onFilterSelected, passing the
 * activity's priceFilterView, the chosen position as the first index, zeros for the other two, and
 * the chosen text.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import cn.talvirix.sse309.hdd.view.SingleColumnTabView;

class EstateAreaSelectListener implements SingleColumnTabView.OnSingleSelectListener {
        final EstateActivity activity;

        EstateAreaSelectListener(EstateActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onSelect(int position, String data) {

            activity.onFilterSelected(activity.priceFilterView, position, 0, 0, data);
        }
    }
