/*
 * Handles a tap on a choice row: reads the position from the tag set in getView, selects it in the
 * adapter, then passes view and position to any OnChooseItemListener.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.view.View;

class ExpandTabItemClickListener implements View.OnClickListener {
    final ExpandTabChooseAdapter adapter;

    ExpandTabItemClickListener(ExpandTabChooseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = (Integer)v.getTag();
        adapter.selectItem(adapter.selectedIndex);

        if(adapter.onItemSelectedListener!=null) {
            adapter.onItemSelectedListener.onItemSelected(v, adapter.selectedIndex);
        }
    }
}
