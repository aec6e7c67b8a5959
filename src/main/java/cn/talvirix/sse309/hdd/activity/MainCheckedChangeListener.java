/*
 * Tab-change listener for MainActivity. Its only effect is printing the newly selected tab index
 * to standard output, and it changes no state.
 */
package cn.talvirix.sse309.hdd.activity;

import android.widget.RadioGroup;

import cn.talvirix.sse309.home.fragment.FragmentTabSwitcher;

class MainCheckedChangeListener extends FragmentTabSwitcher.TabChangeListener {
    final MainActivity activity;

    MainCheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(RadioGroup group, int checkedId, int index) {
        System.out.println("Extra---- " + index + " checked!!! ");
    }
}
