/*
 * Home tab of MainActivity: a pull-to-refresh project list under a header with an ad banner,
 * category entries and two news abstracts, filled from one homepage query per city.
 * loadFirstPageData puts the activity's shared error view into its loading state and hides the
 * list, unless isRefreshing is set, then posts a HomepageQuery for cityCode through PostQueryTask
 * with a FirstPageQueryCallback bound to this fragment. updateViews rebuilds the banner from
 * adItems, shows the names of projectPage and newsPage and refreshes the adapter over newsList, so
 * those fields must already hold the new data. A city result from another activity updates
 * cityName and cityCode and reloads.
 */
package cn.talvirix.sse309.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.AdDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;
import cn.talvirix.sse309.hdd.adapter.FirstPageAdapter;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.HomepageQuery;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.model.Setting;
import cn.talvirix.sse309.hdd.view.bannerview.BannerItemClickListener;
import cn.talvirix.sse309.hdd.view.bannerview.BannerView;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FirstPageFragment extends BaseFragment implements BannerItemClickListener {
	private static final String TAG = "FirstPageFragment";
	/** request code for activity result */
	private static final int REQUEST_CODE_CITY = 0;
	public static final String AD_LINK_URL_KEY = "ad_link_url";
	
	/** current fragment */
	private FirstPageFragment homeFragment;
	/** main activity */
	MainActivity activity;
	
	
	// 顶部标题搜索视图
	private ImageView searchIcon;
	private TextView cityView;
	private LinearLayout headerView;
	// Ad img viewpager
	private BannerView bannerView;
	// Basic functions area views
	private TextView estateEntry;
	private TextView financeEntry;
	private TextView carEntry;
	private TextView technologyEntry;
	private TextView giftEntry;
	private TextView activityEntry;
	// Current affairs news area views
	private LinearLayout newsLayout;
	private TextView newsAbstract;
	/** hdd news title layout */
	private LinearLayout hddNewsLayout;
	/** hdd news title abstract */
	private TextView hddNewsAbstract;

	private ListView listView;
	/** pullrefresh listview */
	PullToRefreshListView pullRefreshList;
	/** listview footer view */
	private LinearLayout footerView;
	/** listview adapter */
	private FirstPageAdapter newsAdapter = null;
	
	/** default city name and code */
	private String cityName = "北京市";
	/**
	 * City code sent with the homepage query until a city result changes it; also the fallback
	 * when the result lacks cityCode.
	 */
	private int cityCode = 1;

	/** sign of the listview footer added or not */
	boolean footerAdded = false;

	/** disable loading view when refreshing */
	Boolean isRefreshing = false;
	
	// imageloader 提供图片缓存机制
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private ImageListener imageListener;
	private DiskImageCache imageCacheProvider;

	/** ad model list */
	List<Setting> adItems;
	
	/**
	 * Only getCompanyName is read from these two, as the current-affairs and news abstracts in the
	 * header.
	 */
	Company projectPage;
	Company newsPage;
	/**
	 * Handed to FirstPageAdapter when the view is built; updateViews only calls
	 * notifyDataSetChanged, so new items have to reach the list the adapter holds rather than a
	 * replacement.
	 */
	List<Project> newsList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the host is MainActivity; onCreateView later reads its fragments list, and its
		// static errorView is used throughout.
		activity = (MainActivity) getActivity();
		initData();
	}
	
	/**
	 * Runs once in onCreate, before any view exists, so the model holders are ready before the
	 * adapter and the query callback use them.
	 */
	private void initData(){
		adItems = new ArrayList<Setting>();
		projectPage = new Company();
		newsPage = new Company();
		newsList = new ArrayList<Project>();
		// init volley request queue
		requestQueue = AppData.getInstance().getRequestQueue(); 
		// init volley cache instance
		imageCacheProvider = AppData.getInstance().getCacheHelper(); 
		imageLoader = new ImageLoader(requestQueue,
				imageCacheProvider); 
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a city result with RESULT_OK is handled; a cancelled pick leaves the current city
		// and data as they are.
		if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
			cityName = data.getStringExtra("cityName");
			cityCode = data.getIntExtra("cityCode", 1);
			cityView.setText(cityName);
			// 获取目标数据
			loadFirstPageData();
		}
	}

	/**
	 * 实例化组件
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_first_page, container, false);
		
		/* reset reference to homeFragement */
		homeFragment = (FirstPageFragment)activity.fragments.get(0);
		
		LayoutInflater activityInflater = (LayoutInflater)activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The header is inflated on its own, with no parent, and attached to the list below so it
		// scrolls with the items.
		headerView = (LinearLayout) activityInflater.inflate(
				R.layout.include_fragment_first_page_header, null, false);
		

		cityView = (TextView) rootView.findViewById(R.id.tv_city);
		// Click handlers are separate classes given this fragment, so they can reach its
		// package-visible fields and methods such as startTargetActivity.
		cityView.setOnClickListener(new CityChooserClickListener(this));
		
		searchIcon = ((ImageView) rootView.findViewById(R.id.iv_search));
		searchIcon.setOnClickListener(new FirstPageSearchClickListener(this));
		
		// 获得BannerView实例
		bannerView = (BannerView) headerView.findViewById(R.id.bv_ad);
		bannerView.setBannerItemClickListener(this);
		
		estateEntry = (TextView) headerView.findViewById(R.id.tv_estitate);
		estateEntry.setOnClickListener(new FirstPageEstateClickListener(this));
		
		financeEntry = (TextView) headerView.findViewById(R.id.tv_finance);
		financeEntry.setOnClickListener(new FirstPageNotOpenClickListenerOne(this));
		
		carEntry = (TextView) headerView.findViewById(R.id.tv_car);
		carEntry.setOnClickListener(new FirstPageNotOpenClickListenerTwo(this));
		
		technologyEntry = (TextView) headerView.findViewById(R.id.tv_technology);
		technologyEntry.setOnClickListener(new FirstPageNotOpenClickListenerThree(this));
		
		giftEntry = (TextView) headerView.findViewById(R.id.tv_giftArea);
		giftEntry.setOnClickListener(new FirstPageLookingForwardClickListener(this));
		
		activityEntry = (TextView) headerView.findViewById(R.id.tv_activityArea);
		activityEntry.setOnClickListener(new FirstPageActivityAreaClickListener(this));
		
		newsLayout = (LinearLayout) headerView.findViewById(R.id.ll_currentAffairsNews);
		newsLayout.setOnClickListener(new FirstPageCurrentAffairsClickListener(this));
		
		newsAbstract = (TextView) headerView.findViewById(R.id.tv_currentAffairsNewsAbstract);		
		
		hddNewsLayout = (LinearLayout) headerView.findViewById(R.id.ll_HDDNews);
		hddNewsLayout.setOnClickListener(new NewsClickListener(this));
		
		hddNewsAbstract = (TextView) headerView.findViewById(R.id.tv_HDDNewsAbstract);		

		// News list view
		pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullRefreshList.setOnRefreshListener(new FirstPageRefreshListener(this));
	
		// 给listView装上适配器
		listView = pullRefreshList.getRefreshableView();
		
		newsAdapter = new FirstPageAdapter(activity, newsList);
		listView.setAdapter(newsAdapter);
		listView.setOnItemClickListener(new ProjectItemClickListener(this));
		// Added as not selectable, so a tap on the header goes only to its own views' listeners;
		// ListView still counts header rows in the positions passed to the item click listener.
		listView.addHeaderView(headerView, null, false);
		
		/** set click listener on error info view */
		MainActivity.errorView.setOnClickListener(new ReloadClickListener(this));

		// Loads as soon as the view is built; setUserVisibleHint in BaseFragment also calls
		// loadData whenever the tab becomes visible, so the query can run from either path.
		loadData();

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The forum tab puts its own retry on the shared error view; take it back when shown again.
		if (!hidden) {
			MainActivity.errorView.setOnClickListener(new ReloadClickListener(this));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void loadData() {
		loadFirstPageData();
	}

	final void loadFirstPageData() {
		/* show loading info view */
		if (!isRefreshing) {
			// During pull-to-refresh the list's own indicator shows progress, so the shared error
			// view is left unchanged.
			MainActivity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		}
		/* hide refresh list while loading */
		if (!isRefreshing && pullRefreshList != null) {
			// The null check covers calls made before onCreateView has created the list.
			pullRefreshList.setVisibility(View.GONE);
		}
		
		/* send http query */
		new PostQueryTask<>(
				new FirstPageQueryCallback(this))
		.execute(new ApiRequest[] {new HomepageQuery(String.valueOf(cityCode))});
	}

	/**
	 * wire data model to ui widgets, then update ui
	 */
	final void updateViews() {
		// Banner pages are cleared first so each update replaces the ads instead of appending
		// them.
		bannerView.removeAllBannerViews(); 
		for(Setting item : adItems){
			// Create image view on ad item
			ImageView img = new ImageView(activity);
			/* set scale type */
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Set default image displayer
			imageListener = ImageLoader.getImageListener(img, 
					R.drawable.default_640_280,
					R.drawable.default_640_280); 
			// Max width and height 0 request the image unscaled; the listener shows
			// default_640_280 while loading and on error. The imageListener field is overwritten
			// each pass, but each listener stays bound to its own ImageView.
			imageLoader.get(item.getName(), imageListener, 0, 0); 
			bannerView.addBannerView(img);
		}
		// Set default ad displaying
		bannerView.setBannerDefaultView(0);
		bannerView.startAutoScroll(true, 3000L); 
		
		/* update news abstract part */
		newsAbstract.setText(projectPage.getCompanyName());
		hddNewsAbstract.setText(newsPage.getCompanyName());
		
		/* update "project list" part */
		newsAdapter.notifyDataSetChanged();
		pullRefreshList.onRefreshComplete();
		// The count guard keeps the template footer from being added twice: the check expects
		// exactly one footer already present, and once this one is added the count is 2, so later
		// updates skip this branch. Removal needs footerAdded true and both footers present.
		if (!footerAdded && listView.getFooterViewsCount() == 1) {
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			footerView = (LinearLayout) inflater.inflate(
					R.layout.include_footer_template, null, false);
			footerView.setClickable(false);
			// Not selectable, so taps on the footer never reach the item click listener.
			listView.addFooterView(footerView, null, false);
		} else if (footerAdded && listView.getFooterViewsCount() == 2) {
			// remove footer view
			listView.removeFooterView(footerView);
		}
		
	}

	/** start target activity */
	protected void startTargetActivity(Class<?> target) {
		Intent intent = new Intent();
		intent.setClass(activity, target);
		startActivity(intent);
	}
	
	/** start target activity with bundle */
	protected void startTargetActivityWithBundle(Class<?> target, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(activity, target);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onBannerItemClick(int bannerIndex) {
		// Handle banner item click
		if(adItems.get(bannerIndex).getLevel() == 1){
			// bannerIndex lines up with adItems because updateViews adds one banner view per item
			// in list order. Level 1 ads carry a link in getValue for AdDetailsActivity; any other
			// level treats getValue as a project id.
			Bundle bundle = new Bundle();
			bundle.putString(AD_LINK_URL_KEY, adItems.get(bannerIndex).getValue());
			startTargetActivityWithBundle(AdDetailsActivity.class, bundle);
		}
		else{
			Bundle bundle = new Bundle();
			// parseInt throws NumberFormatException if the value is not a plain integer: "12"
			// gives 12, "12a" throws.
			bundle.putInt("projectId", 
					Integer.parseInt(adItems.get(bannerIndex).getValue()));
			startTargetActivityWithBundle(ProjectDetailsActivity.class, bundle);
		}
		
	}
}
