/*
 * Shows the activity-area screen as two swipeable pages, offline and online, matched by two action
 * bar tabs. onCreate builds the tabs and fills the public fragments list in tab order. It then
 * sets ActivityAreaPagerAdapter and AreaPageChangeListener on the pager. Selecting a tab moves the
 * pager to that tab's index. The error view and pager are kept in static fields, and onDestroy
 * clears them only if they still belong to this instance.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseFragmentActivity;
import cn.talvirix.sse309.hdd.fragment.firstpage.OfflineActivityAreaFragment;
import cn.talvirix.sse309.hdd.fragment.firstpage.OnlineActivityAreaFragment;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动专区界面
 * 
 */
public class ActivityAreaActivity extends BaseFragmentActivity implements ActionBar.TabListener {
	/**
	 * Static so the fragments can reach these views. They hold the most recently created
	 * instance until it is destroyed.
	 */
	public static CustomErrorInfoView errorView = null;
	public static ViewPager viewPager;
	public List<Fragment> fragments;
	ActionBar actionBar;
	private Fragment currentFragment;
	/**
	 * The adapter is created during field initialization but is set on the pager only after
	 * onCreate has filled fragments.
	 */
	FragmentPagerAdapter pagerAdapter = new ActivityAreaPagerAdapter(this, getSupportFragmentManager());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager_template);
		
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		actionBar = getPageActionBar();
		actionBar.setBackgroundDrawable(getResources()
				.getDrawable(R.drawable.action_bar_transparent_bg));
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setTitle("活动专区");
		
		// Tab indexes must match page indexes, because onTabSelected uses the tab position as the
		// page number. Tab 0 is offline and tab 1 is online, the same order in which fragments is
		// filled below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText("线下活动").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("线上活动").setTabListener(this));
		
		fragments = new ArrayList<Fragment>();
		// currentFragment is only scratch; after onCreate it holds the online fragment.
		currentFragment = new OfflineActivityAreaFragment();
		fragments.add(currentFragment);
		
		currentFragment = new OnlineActivityAreaFragment();
		fragments.add(currentFragment);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new AreaPageChangeListener(this));
		
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
	
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
	
	@Override
	public String getPageName() {
		return null;
	}
	
	@Override
	protected void onDestroy() {
		// A newer instance may already have replaced the static fields. Comparing them with this
		// instance's own pager keeps the newer instance's views from being cleared.
		if (viewPager == findViewById(R.id.viewpager)) {
			errorView = null;
			viewPager = null;
		}
		super.onDestroy();
	}
	
}
