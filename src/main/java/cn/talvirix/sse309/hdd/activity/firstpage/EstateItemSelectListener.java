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
            // The selected item id is the key into filterItemsById. Its parent id is passed on,
            // together with the item id, as onFilterSelected expects (parent, item).
            int filterItemId = appData.filterItemsById.get(position).getParentId();
            activity.onFilterSelected(activity.zoneFilterView, filterItemId, position, 0, data);
        }
    }
