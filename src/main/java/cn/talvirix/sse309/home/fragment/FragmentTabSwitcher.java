package cn.talvirix.sse309.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.talvirix.sse309.hdd.R;

import java.util.List;

/**
 * This class is used to switch between multiple fragments in one activity, and retains all the
 * states of the fragments(i.e. they are not destroyed when switched from) to avoid
 * re-initialization.
 *
 */
public class FragmentTabSwitcher implements RadioGroup.OnCheckedChangeListener {
    /**
     * A list of fragments to be managed
     */
    private List<Fragment> fragments;

    /**
     * The radio group which guides the user to select fragment
     */
    private RadioGroup radioGroup;

    /**
     * The host activity
     */
    private FragmentActivity activity;

    /**
     * The ID of the container resource used to show fragments.
     */
    private int containerId;

    /**
     * The index of last fragment selected by the user.
     */
    private int selectedIndex;

    private TabChangeListener listener;
    /**
     * Creates a tab switch that manages the specified {@code fragments} and guided by the
     * {@code radioGroup}. The fragments are managed within the {@code containerId} resource of the
     * current {@code activity}.
     */
    public FragmentTabSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId,
                               RadioGroup radioGroup) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;

        // Only fragment 0 is added now. Each other fragment is added the first time its tab is
        // checked.
        FragmentManager fm = activity.getSupportFragmentManager();
        // Add the first fragment to manager, and prepare others when need.
        FragmentTransaction t = fm.beginTransaction();
        t.add(containerId, fragments.get(0));
        t.commit();

        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio child position i maps to fragments.get(i), so the list order must match the button
        // order.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction t = beginAnimatedTransaction(i);

                // Restore hidden fragment
                getCurrentFragment().onPause(); // Pause the last Fragment
                if (fragment.isAdded()) {
                    fragment.onResume(); // Resume the target Fragment if it has already existed.
                } else {
                    // Add the target Fragment to view it's life cycle.
                    t.add(containerId, fragment);
                }

                // Hide other fragments
                showTab(i);
                t.commit();

                if (listener != null) {
                    listener.onTabChanged(group, checkedId, i);
                }
            }
        }

    }

    /**
     * Shows the specified fragment and hides all others.
     *
     * @param index
     *            the index of the tab page(i.e. the fragment) to be shown.
     */
    private void showTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Each transaction's direction compares index with the old selectedIndex, which
            // changes only after the loop.
            FragmentTransaction t = beginAnimatedTransaction(index);

            if (index == i) {
                t.show(fragment);
            } else {
                t.hide(fragment);
            }

            t.commit();
        }
        selectedIndex = index;
    }

    /**
     * Begin a fragment transaction with animation applied.
     *
     * @param checkedIndex
     *            the index of the tab(fragment) checked.
     */
    private FragmentTransaction beginAnimatedTransaction(int checkedIndex) {
        FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
        // A move to a higher index slides left; an equal or lower index slides right. Going from
        // tab 1 to tab 3 uses slide_left.
        if (checkedIndex > selectedIndex) {
            t.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            t.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        return t;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(selectedIndex);
    }

    public TabChangeListener getListener() {
        return listener;
    }

    public void setListener(TabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Default no-op listener; subclasses override onTabChanged. It is called after the commit with
     * the checked id and its position.
     */
    public static class TabChangeListener {
        public void onTabChanged(RadioGroup group, int checkedId, int position) {

        }
    }
}
