/*
 * Shows a paged list of commission notices, filtered by three dropdown tabs: zone, property type
 * and price order. Filter state lives in one Address object whose fields are reused as query
 * slots: province and city for the zone pick, street and postal code for the property type,
 * contact person for the sort and contact phone for the page index. loadCommissions passes all of
 * them to SalaryNoticeQuery. onCreate must run initQuery before initViews, because the adapter is
 * built with items, and initViews before initFilterListeners, which needs the tab views. Filter
 * picks reach onFilterSelected, which rewrites the slots and reloads from page 0.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.CommissionProjectAdapter;
import cn.talvirix.sse309.hdd.model.Address;
import cn.talvirix.sse309.hdd.model.FilterItem;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SalaryNoticeQuery;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;
import cn.talvirix.sse309.hdd.view.ExpandTabView;
import cn.talvirix.sse309.hdd.view.SingleColumnTabView;
import cn.talvirix.sse309.view.CustomErrorInfoView;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommissionActivity extends BaseActivity {
	private static final String TAG = CommissionActivity.class.getSimpleName();
	private ExpandTabView expandTabView;
	DoubleColumnTabView zoneFilterView;
	SingleColumnTabView productFilterView;
	SingleColumnTabView priceFilterView;
	private ArrayList<View> filterViews = new ArrayList<View>();

	private ListView listView;
	private LinearLayout footerView;
	private CommissionProjectAdapter adapter = null;
	PullToRefreshListView refreshListView;
	List<Project> items;

	/**
	 * While either flag is true, loadCommissions keeps the list on screen instead of switching to
	 * the full-screen loading view.
	 */
	boolean isRefreshing = false;
	boolean isLoadingMore = false;
	
	CustomErrorInfoView errorView = null;
	
	Address query = new Address();
	/**
	 * Read by updateListState to decide whether the loading footer stays or is removed.
	 */
	boolean reachedEnd = false;
	/**
	 * Page index, sent in the contact-phone slot of query; onFilterSelected resets it to 0.
	 */
	int pageIndex = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commissiom_public);
		TextView titleView = getTitleView();
		titleView.setText("佣金公示");
		getRightView().setVisibility(View.GONE);

		initQuery();
		initViews();
		initFilterListeners();
		loadCommissions(query);
	}
	
	void loadCommissions(Address query)
	{
		if (!isRefreshing && !isLoadingMore) {
			errorView.setState(ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}
		PostQueryTask task = new PostQueryTask<>(
				new CommissionResultCallback(this));
		task.execute(new SalaryNoticeQuery(AppData.getToken(),
				query.getProvince(), query.getCity(), query.getDistrict(), query.getStreet(), 
				query.getPostalCode(), query.getContactPerson(), query.getContactPhone()));
	}
	
	final void updateListState() {
		adapter.notifyDataSetChanged();
		refreshListView.onRefreshComplete();
		// The footer count is read as a state: 1 means this activity's footer is not attached yet,
		// 2 means footerView is attached. Not at the end with a count of 1 adds the footer and
		// limits pulling to pull-down. At the end with a count of 2 removes it and allows both
		// directions again. Other combinations change nothing.
		if (!reachedEnd && listView.getFooterViewsCount() == 1) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent and added as not selectable, so the list ignores taps on the
			// footer.
			footerView = (LinearLayout) inflater.inflate(
					R.layout.include_footer_template, null, false);
			footerView.setClickable(false);
			listView.addFooterView(footerView, null, false);
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else if (!reachedEnd && listView.getFooterViewsCount() == 2) {
		} else if (reachedEnd && listView.getFooterViewsCount() == 2) {
			listView.removeFooterView(footerView);
			refreshListView.setMode(Mode.BOTH);
		}
	}
	
	
	private void initViews()
	{
		//视图控件
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new CommissionInitClickListener(this));
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.prl_commissionpublic);
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new CommissionPullRefreshListener(this));
		
		listView = refreshListView.getRefreshableView();
		adapter = new CommissionProjectAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CommissionItemClickListener(this));
		
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		
		//三个下拉菜单
		zoneFilterView = new DoubleColumnTabView(this, "区域", AppData.getInstance().getFilterTypes().get("zoneFilter"));
		
		productFilterView = new SingleColumnTabView(this, "物业类型", AppData.getInstance().getFilterTypes().get("productFilter").get(0).getChildren());
		
		// The price sort choices are built locally, with ids 0 and 1.
		List<FilterItem> list = new ArrayList<FilterItem>();
		FilterItem item = new FilterItem();
		item.setItemName("从低到高");
		item.setItemId(0);
		list.add(item);
		item = new FilterItem();
		item.setItemName("从高到低");
		item.setItemId(1);
		list.add(item);
		priceFilterView = new SingleColumnTabView(this, "价格排序", list);
		
		// The add order fixes tab indexes 0, 1 and 2, which setTabText and indexOfFilter rely on
		// and which onFilterSelected maps to query slots.
		filterViews.add(zoneFilterView);
		filterViews.add(productFilterView);
		filterViews.add(priceFilterView);
		
		expandTabView.setValue(filterViews);
		
		//title bar
		expandTabView.setTabText(zoneFilterView.getShowText(), 0);
		expandTabView.setTabText(productFilterView.getShowText(), 1);
		expandTabView.setTabText(priceFilterView.getShowText(), 2);
	}

	@Override
	public String getPageName() {
		return null;
	}
	@Override
	public void onBackPressed() {
		// Back first closes an open filter popup; the activity finishes only when dismissPopup
		// returns false.
		if (!expandTabView.dismissPopup()) {
			finish();
		}
	}
	
	private void initQuery() {
		items = new ArrayList<Project>();
		query = new Address();
		// Default query: every slot is "0" except the sort slot, which starts at "-1".
		query.setProvince("0");
		query.setCity("0");
		query.setDistrict("0");
		query.setStreet("0");
		query.setPostalCode("0");
		query.setContactPerson("-1");
		query.setContactPhone("0");
	}
	
	private void initFilterListeners() 
	{
		zoneFilterView.setOnSelectListener(new CommissionFirstPopupListener(this));
		
		productFilterView.setOnSelectListener(new CommissionSecondPopupListener(this));
		
		priceFilterView.setOnSelectListener(new CommissionThirdPopupListener(this));
	}
	
	final void onFilterSelected(View parent, int pos1, int pos2, int pos3, String showText) {
		expandTabView.dismissPopup();
		// An unknown parent gives -1: the tab text is left as it is, and the final else branch
		// treats the pick as a sort choice.
		int index = indexOfFilter(parent);
		if (index >= 0) {
			if (!expandTabView.getTabText(index).equals(showText))
			{
				expandTabView.setTabText(showText, index);
			}
		}
		if (index == 0)
		{
			// A zone pick with pos1 of 0 puts pos2 in the province slot and 0 in the city slot;
			// otherwise pos1 and pos2 go in order. Example: (0, 3) gives province "3" and city
			// "0"; (2, 5) gives province "2" and city "5".
			if (pos1 == 0)
			{
				query.setProvince(String.valueOf(pos2));
				query.setCity(String.valueOf(pos1));
			} 
			else 
			{
				query.setProvince(String.valueOf(pos1));
				query.setCity(String.valueOf(pos2));
			}
		} 
		else if (index == 1)
		{
			// The property-type tab uses the same mapping, into the street and postal code slots.
			if (pos1 == 0)
			{
				query.setStreet(String.valueOf(pos2));
				query.setPostalCode(String.valueOf(pos1));
			}
			else 
			{
				query.setStreet(String.valueOf(pos1));
				query.setPostalCode(String.valueOf(pos2));
			}
		} 
		else
		{
			// Only pos1 is used for the sort tab.
			query.setContactPerson(String.valueOf(pos1));
		}
		// Any filter change restarts at page 0, and both flags are cleared so loadCommissions
		// shows the full-screen loading state.
		pageIndex = 0;
		query.setContactPhone(String.valueOf(pageIndex));
		isLoadingMore = false;
		isRefreshing = false;
		loadCommissions(query);
	}
	
	private int indexOfFilter(View parent) {
		// Matches by identity, not equals, against the filter views in tab order; returns -1 when
		// none matches.
		for (int i = 0; i < filterViews.size(); ++i) {
			View view = filterViews.get(i);
			if (view == parent) {
				return i;
			}
		}
		return -1;
	}
}
