package cn.talvirix.sse309.hdd.activity.firstpage;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;

class EstateItemSelectListener implements DoubleColumnTabView.OnDoubleSelectListener {
        final EstateActivity activity;

        EstateItemSelectListener(EstateActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onSelect(int position, String data) {

            AppData appData = AppData.getInstance();
            // The tab position is the key into filterItemsById. The id found there is passed on,
            // together with the position, for the zone filter.
            int filterItemId = appData.filterItemsById.get(position).getId();
            activity.onFilterSelected(activity.zoneFilterView, filterItemId, position, 0, data);
        }
    }
