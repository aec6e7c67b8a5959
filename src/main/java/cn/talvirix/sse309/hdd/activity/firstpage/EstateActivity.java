/*
 * Lists projects in a pull-to-refresh list that the user can narrow with three filter tabs.
 * onCreate starts an unfiltered load with a fresh Address before the filters are built, so the
 * first request does not wait for them. Each load runs a TypeListQuery in a PostQueryTask whose
 * EstateResultCallback receives this activity. onDataLoaded then redraws the adapter over the
 * shared projects list and toggles the footer. A filter choice goes through onFilterSelected,
 * which writes into the one searchParams object kept across choices, resets the page to 0 and
 * loads again.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.FirstPageAdapter;
import cn.talvirix.sse309.hdd.model.Address;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.TypeListQuery;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;
import cn.talvirix.sse309.hdd.view.ExpandTabView;
import cn.talvirix.sse309.hdd.view.SingleColumnTabView;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class EstateActivity extends BaseActivity {

	private static final String TAG = "FirstPageFragment";

	/**
	 * Filter state kept across selections. Each tab writes only its own fields, so earlier choices
	 * on the other tabs stay in effect.
	 */
	Address searchParams;
	List<Project> projects;
	PullToRefreshListView refreshListView;
	
	CustomErrorInfoView errorView = null;
	private ExpandTabView expandTabView;
	private LinearLayout footerView;
	private ArrayList<View> filterViews = new ArrayList<View>();
	private FirstPageAdapter projectAdapter = null;
	private ListView listView;
	SingleColumnTabView priceFilterView;
	SingleColumnTabView productFilterView;
	DoubleColumnTabView zoneFilterView;

	/**
	 * While either flag is true, loadData keeps the list visible instead of switching to the
	 * loading view. In this class both are only ever reset to false, in onFilterSelected.
	 */
	Boolean isLoading = false;
	Boolean isRefreshing = false;
	boolean isNoMoreData = false;

	/**
	 * Page number sent with each filtered request; it is reset to 0 whenever a filter changes.
	 */
	int pageNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estate);
		getTitleTextView().setText("房地产");

		// 初始化变量
		initData();

		// 初始化并加载刷新列表
		initRefreshList();
		loadData(new Address());

		// 画筛选按钮
		initFilters();
		setupFilterTabs();
		bindFilterListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化变量
	 */
	private void initData() {
		searchParams = new Address();
		projects = new ArrayList<Project>();
	}

	/**
	 * 初始化并生成刷新列表
	 */
	private void initRefreshList() {

		// 获取PullToRefreshListView
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH allows pull-down and pull-up gestures until onDataLoaded narrows the mode.
		refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new EstateRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		listView.setOnItemClickListener(new EstateItemClickListener(this));

		// 为listview设置数据
		projectAdapter = new FirstPageAdapter(EstateActivity.this, projects);

		// The adapter holds the same projects list object, so results must be put into that list
		// for notifyDataSetChanged to show them.
		listView.setAdapter(projectAdapter);

		// 设置错误控件
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new EstateReloadClickListener(this));

	}

	/**
	 * 转到Loading并进行数据加载
	 * @param filterParams 过滤参数
	 */
	void loadData(Address filterParams) {
		// The full-screen loading state is shown only for a fresh load. During a pull refresh or a
		// page load the list stays on screen.
		if (!isLoading && !isRefreshing) {
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}

		// The request runs asynchronously, so this returns before any data arrives.
		new PostQueryTask<>(new EstateResultCallback(this)).execute(new ApiRequest[]{new TypeListQuery(filterParams)});

	}

	/**
	 * 数据加载完成后刷新列表及底部视图
	 */
	final void onDataLoaded() {

		// 更新列表数据
		projectAdapter.notifyDataSetChanged();
		// 刷新完成
		refreshListView.onRefreshComplete();

		// 上拉加载时是否需要添加底部
		if (!isNoMoreData && listView.getFooterViewsCount() == 1) {
			// A footer count of 1 means footerView is not attached yet; 2 means it is. For
			// example, on the first result with more data the count is 1, so the template footer
			// is added and the mode becomes PULL_FROM_START. Later results with more data match
			// neither branch and change nothing.
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			footerView = (LinearLayout) inflater.inflate(R.layout.include_footer_template, null, false);
			footerView.setClickable(false);
			listView.addFooterView(footerView, null, false);
			refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (isNoMoreData && listView.getFooterViewsCount() == 2) {
			// Removes the footerView inflated last and returns the list to BOTH.
			listView.removeFooterView(footerView);
			refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		}
	}

	/**
	 * 初始化筛选条件
	 */
	private void initFilters() {
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		// Filter data comes from AppData under the keys zoneFilter, productFilter and priceFilter.
		// The product tab uses the children of the first productFilter entry, so that list must
		// not be empty.
		zoneFilterView = new DoubleColumnTabView(this, "区域", AppData.getInstance().getFilterTypes().get("zoneFilter"));
		productFilterView = new SingleColumnTabView(this, "物业类型", AppData.getInstance().getFilterTypes()
				.get("productFilter").get(0).getChildren());
		priceFilterView = new SingleColumnTabView(this, "价格", AppData.getInstance().getFilterTypes().get("priceFilter"));
	}

	/**
	 * 把筛选条件放到筛选按钮上
	 */
	private void setupFilterTabs() {
		// The order added here fixes the tab indices 0, 1 and 2, which onFilterSelected relies on
		// through indexOfView.
		filterViews.add(zoneFilterView);
		filterViews.add(productFilterView);
		filterViews.add(priceFilterView);
		expandTabView.setValue(filterViews);
		expandTabView.setTabText(zoneFilterView.getShowText(), 0);
		expandTabView.setTabText(productFilterView.getShowText(), 1);
		expandTabView.setTabText(priceFilterView.getShowText(), 2);
	}

	/**
	 * 设置筛选条件选择事件
	 */
	private void bindFilterListeners() {
		zoneFilterView.setOnSelectListener(new EstateItemSelectListener(this));
		productFilterView.setOnSelectListener(new EstateTypeSelectListener(this));
		priceFilterView.setOnSelectListener(new EstateAreaSelectListener(this));
	}

	/**
	 * 进行数据加载
	 * @param view 筛选按钮视图
	 * @param position1 筛选位置1
	 * @param position2 筛选位置2
	 * @param position3 筛选位置3
	 * @param showText 显示按钮的显示文字
	 */
	final void onFilterSelected(View view, int position1, int position2, int position3, String showText) {

		// Closes the open popup before anything else.
		expandTabView.dismissPopup();

		int position = indexOfView(view);
		// The tab label is replaced only when the view is one of the tabs and the text has
		// actually changed.
		if (position >= 0 && !expandTabView.getTabText(position).equals(showText)) {
			expandTabView.setTabText(showText, position);
		}

		// 设置参数
		if (position == 0) {
			// Zone tab: when position1 is 0, the second column becomes the province and city is
			// "0". For example, (0, 5) gives province "5" and city "0", while (3, 7) gives
			// province "3" and city "7".
			if (position1 == 0) {
				searchParams.setProvince(String.valueOf(position2));
				searchParams.setCity("0");
			} else {
				searchParams.setProvince(String.valueOf(position1));
				searchParams.setCity(String.valueOf(position2));
			}
		} else if (position == 1) {
			// Product tab: when position1 is 0, only street is set, so postalCode keeps the value
			// from an earlier choice.
			if (position1 == 0) {
				searchParams.setStreet(String.valueOf(position2));
			} else {
				searchParams.setStreet(String.valueOf(position1));
				searchParams.setPostalCode(String.valueOf(position2));
			}
		} else {
			// Reached for the price tab and also when indexOfView returned -1.
			searchParams.setContactPerson(String.valueOf(position1));
		}

		// A new filter restarts at page 0, which is sent as the contactPhone field. Both flags are
		// cleared so that loadData shows the loading view.
		pageNumber = 0;
		searchParams.setContactPhone(String.valueOf(pageNumber));
		isLoading = false;
		isRefreshing = false;

		loadData(searchParams);

	}

	/**
	 * 获取被点击的筛选按钮的索引数
	 * @param view 被点击的筛选按钮
	 * @return 索引数
	 */
	private int indexOfView(View view) {
		
		int index = -1;
		for (int i = 0; i < filterViews.size(); i++) {
			// Matches by reference; the result stays -1 when the view is not one of the tabs.
			if (filterViews.get(i) == view) {
				index = i;
				break;
			}
		}

		return index;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open filter popup; the activity finishes only when dismissPopup
		// returns false.
		if (!expandTabView.dismissPopup()) {
			finish();
		}
	}

	@Override
	public String getPageName() {
		return null;
	}

}
