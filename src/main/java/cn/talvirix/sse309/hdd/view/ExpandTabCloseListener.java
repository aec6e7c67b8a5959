/*
 * Click handler that asks its ExpandTabView to dismiss the popup on any click.
 */
package cn.talvirix.sse309.hdd.view;

import android.view.View;

class ExpandTabCloseListener implements View.OnClickListener {

    final ExpandTabView tabView;

    ExpandTabCloseListener(ExpandTabView expandTabView) {
        tabView = expandTabView;
    }

    @Override
    public void onClick(View v) {
        tabView.dismissPopup();
    }
}
