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
            // The selected item id is the key into filterItemsById. Its parent id is passed on,
            // together with the item id, as onFilterSelected expects (parent, item).
            int filterItemId = appData.filterItemsById.get(position).getParentId();
            activity.onFilterSelected(activity.productFilterView, filterItemId, position, 0, data);
        }
    }
