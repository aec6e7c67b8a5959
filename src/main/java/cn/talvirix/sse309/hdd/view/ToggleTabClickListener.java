/*
 * Keeps one tab toggle active: unchecks the previous toggle if it is another one, records the
 * clicked one and its Integer tag as currentIndex, toggles the popup, then notifies the listener
 * if the click left it checked.
 */
package cn.talvirix.sse309.hdd.view;

import android.view.View;
import android.widget.ToggleButton;

class ToggleTabClickListener implements View.OnClickListener {

    final ExpandTabView tabView;

    ToggleTabClickListener(ExpandTabView expandTabView) {
        tabView = expandTabView;
    }

    @Override
    public void onClick(View v) {
        ToggleButton tButton = (ToggleButton) v;
        if (tabView.toggleButton != null
                && tabView.toggleButton != tButton) {
            tabView.toggleButton.setChecked(false);
        }
        tabView.toggleButton = tButton;
        tabView.currentIndex = (Integer) tabView.toggleButton.getTag();
        tabView.togglePopup();
        // ToggleButton flips its checked state before onClick runs, so this is the state after the
        // click.
        if (tabView.listener != null && tButton.isChecked()) {
            tabView.listener.onClick(tabView.currentIndex);
        }
    }
}
