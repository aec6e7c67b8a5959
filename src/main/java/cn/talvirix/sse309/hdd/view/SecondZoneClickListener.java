/*
 * Handles a right-column choice: stores the chosen text as showText, then, if a listener is set,
 * reports it with the id AppData.filterIdsByName holds for that text.
 */
package cn.talvirix.sse309.hdd.view;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.adapter.ExpandTabChooseAdapter;

class SecondZoneClickListener implements ExpandTabChooseAdapter.OnChooseItemListener {

    final DoubleColumnTabView tabView;

    SecondZoneClickListener(DoubleColumnTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Set even without a listener, so getShowText reflects the last choice.
        this.tabView.showText = this.tabView.secondTexts.get(position);
        if (this.tabView.listener != null) {
            this.tabView.listener.onSelect(
                    AppData.filterIdsByName.get(this.tabView.showText).intValue(),
                    this.tabView.showText);
        }
    }
}
