/*
 * When a left-column row is chosen, replaces the contents of secondTexts with that parent's stored
 * list and tells secondAdapter to redraw.
 */
package cn.talvirix.sse309.hdd.view;

import android.view.View;

import cn.talvirix.sse309.hdd.adapter.ExpandTabChooseAdapter;

class FirstZoneClickListener implements ExpandTabChooseAdapter.OnChooseItemListener {

    final DoubleColumnTabView tabView;

    FirstZoneClickListener(DoubleColumnTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Skips positions without a stored list, as in views built without tags.
        if (position < this.tabView.secondTextsByFirst.size())   // guarantee valid index
        {
            this.tabView.secondTexts.clear();
            this.tabView.secondTexts.addAll(this.tabView.secondTextsByFirst.get(position));
            this.tabView.secondAdapter.notifyDataSetChanged();
        }
    }
}
