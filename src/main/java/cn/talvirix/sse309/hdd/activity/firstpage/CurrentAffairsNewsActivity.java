/*
 * Shows the current-affairs news screen as five swipeable pages: main news, finance, technology,
 * property and cars, matched by five action bar tabs. onCreate creates a Volley request queue and
 * takes the DiskImageCache singleton. It keeps the error view and pager in static fields and
 * builds the tabs. It then fills the public fragments list in tab order and sets NewsPagerAdapter
 * and NewsPageChangeListener on the pager. Selecting a tab moves the pager to that tab's index,
 * and onDestroy stops the request queue.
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
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.fragment.firstpage.CurrentAffairsNewsCarFragment;
import cn.talvirix.sse309.hdd.fragment.firstpage.CurrentAffairsNewsEstateFragment;
import cn.talvirix.sse309.hdd.fragment.firstpage.CurrentAffairsNewsFinanceAndEconomicsFragment;
import cn.talvirix.sse309.hdd.fragment.firstpage.CurrentAffairsNewsMainFragment;
import cn.talvirix.sse309.hdd.fragment.firstpage.CurrentAffairsNewsScienceFragment;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * 时事要闻页面
 * 
 */
public class CurrentAffairsNewsActivity extends BaseFragmentActivity
		implements ActionBar.TabListener {
	
	public final static String EXTRA_NEWS_ID = "newsId";
	/**
	 * Set in each onCreate and never cleared in onDestroy, so these static fields hold the views
	 * of the most recently created instance.
	 */
	public static CustomErrorInfoView errorView = null;
	public static ViewPager viewPager;
	public List<Fragment> fragments;
	ActionBar actionBar;
	private Fragment currentFragment;
	/**
	 * Created during field initialization, but set on the pager only after fragments has been
	 * filled.
	 */
	FragmentPagerAdapter pagerAdapter = new NewsPagerAdapter(this,
			getSupportFragmentManager());
	private RequestQueue requestQueue;
	private DiskImageCache dataManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager_template);
		// This activity owns the queue: it is created here, exposed through getRequestQueue and
		// stopped in onDestroy.
		requestQueue = Volley.newRequestQueue(this);
		dataManager = DiskImageCache.getInstance();
		
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		actionBar = getPageActionBar();
		actionBar.setBackgroundDrawable(getResources()
				.getDrawable(R.drawable.action_bar_transparent_bg));
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setTitle("时事要闻");
		
		// Tab order must match the order in which fragments is filled below, because onTabSelected
		// uses the tab position as the page index.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText("要闻").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("财经").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("科技").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("房产").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("汽车").setTabListener(this));
		
		fragments = new ArrayList<Fragment>();
		currentFragment = new CurrentAffairsNewsMainFragment();
		fragments.add(currentFragment);
		
		currentFragment = new CurrentAffairsNewsFinanceAndEconomicsFragment();
		fragments.add(currentFragment);
		
		currentFragment = new CurrentAffairsNewsScienceFragment();
		fragments.add(currentFragment);
		
		currentFragment = new CurrentAffairsNewsEstateFragment();
		fragments.add(currentFragment);
		
		currentFragment = new CurrentAffairsNewsCarFragment();
		fragments.add(currentFragment);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new NewsPageChangeListener(this));
		
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
	}
	
	@Override
	public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
	}
	
	@Override
	protected void onDestroy() {
		// Null only if onCreate never reached the queue creation, or if setRequestQueue stored
		// null.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
	
	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
	
	/**
	 * Replacing the queue does not stop the old one; onDestroy stops only the queue stored at that
	 * time.
	 */
	public void setRequestQueue(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
	}
	
	public DiskImageCache getDataManager() {
		return dataManager;
	}
	
	/**
	 * The cache comes from getInstance, so setting it here changes only this activity's reference.
	 */
	public void setDataManager(DiskImageCache dataManager) {
		this.dataManager = dataManager;
	}
	
	@Override
	public String getPageName() {
		return null;
	}
	
}
