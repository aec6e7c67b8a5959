package cn.talvirix.sse309.hdd.activity.firstpage;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.SingleColumnTabView;

class EstateTypeSelectListener implements SingleColumnTabView.OnSingleSelectListener {
        final EstateActivity activity;

        EstateTypeSelectListener(EstateActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onSelect(int position, String data) {

            AppData appData = AppData.getInstance();
            // Same lookup as the zone tab: the position maps through filterItemsById to the id
            // passed for the product filter.
            int filterItemId = appData.filterItemsById.get(position).getId();
            activity.onFilterSelected(activity.productFilterView, filterItemId, position, 0, data);
        }
    }
