/*
 * Shows a user's customers in two pull-to-refresh lists, recommended and reported, with the
 * recommended list visible first. onCreate builds each list over its own ArrayList, wires the tab,
 * back, item and refresh listeners, and starts the recommended load. Each load posts a
 * CustomerListQuery whose type is a CustomerType ordinal, and its response goes to a listener
 * object. onRecommendLoaded and onReportLoaded take a response, refill the matching list, and add
 * or drop an end-of-list footer.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.CustomerManagerAdapter;
import cn.talvirix.sse309.hdd.model.FeedInfo;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CustomerListQuery;
import cn.talvirix.sse309.hdd.response.ProjectMemberListResponse;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class CustomerManagerActivity extends Activity {
	public SwipeBackLayout swipeBackLayout;
	CustomErrorInfoView errorView;

	private Button backButton;
	Button recommendButton;
	Button reportButton;
	private LinearLayout recommendFooter;
	private LinearLayout reportFooter;
	private TextView recommendFooterText;
	private TextView reportFooterText;
	PullToRefreshListView recommendRefreshView;
	PullToRefreshListView reportRefreshView;
	ArrayList<FeedInfo> recommendCustomers;
	ArrayList<FeedInfo> reportCustomers;
	private ListView recommendListView;
	private ListView reportListView;
	private CustomerManagerAdapter recommendAdapter = null;
	private CustomerManagerAdapter reportAdapter = null;

	/**
	 * Written by both onRecommendLoaded and onReportLoaded, so it holds the result of whichever
	 * tab loaded last.
	 */
	private boolean hasMore = false;

	/**
	 * The ordinals are what the query sends as the type: COMMON is 0, REPORT is 1 and RECOMMEND is
	 * 2.
	 */
	enum CustomerType {
		COMMON,		//普通
		REPORT,	//报备
		RECOMMEND	//推荐
	}

	/**
	 * RECOMMEND.ordinal(), so 2; static, so every instance of this activity shares it.
	 */
	static int defaultTab = CustomerType.RECOMMEND.ordinal();

	/**
	 * Read by loadRecommend and loadReport: while false, a load hides both lists behind the
	 * loading state.
	 */
	Boolean recommendLoaded = false;
	Boolean reportLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_manager);
		// Clears both the window and decor backgrounds, leaving the layout's own views as the only
		// background.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().getDecorView().setBackground(null);
		overridePendingTransition(R.anim.activity_ani_enter, 0);

		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
				R.layout.swipe_back_layout, null);
		swipeBackLayout.attachToActivity(this);

		// The lists must exist before initViews, because each adapter is built over one of them
		// and shows later changes after notifyDataSetChanged.
		recommendCustomers = new ArrayList<FeedInfo>();
		reportCustomers = new ArrayList<FeedInfo>();
		// initViews must run before bindListeners, which uses the buttons, error view and list
		// views that initViews assigns.
		initViews();
		bindListeners();
		loadRecommend();
	}
	
	public void initViews(){
		backButton = (Button) findViewById(R.id.btn_customer_manage_back);
		recommendButton = (Button) findViewById(R.id.btn_recommend_customer);
		recommendRefreshView = (PullToRefreshListView) findViewById(R.id.prl_recommend_customer);
		// Only pull-down refresh is enabled, so there is no pull-up paging.
		recommendRefreshView.setMode(Mode.PULL_FROM_START);
		recommendRefreshView.setOnRefreshListener(new RecommendRefreshListener(this));
		recommendRefreshView.setVisibility(View.VISIBLE);

		initRecommendList();

		reportButton = (Button) findViewById(R.id.btn_report_customer);
		reportRefreshView = (PullToRefreshListView) findViewById(R.id.prl_report_customer);
		reportRefreshView.setMode(Mode.PULL_FROM_START);//FROM_START from top
		reportRefreshView.setOnRefreshListener(new ReportRefreshListener(this));
		// The report list starts hidden because the recommended list is the first tab shown.
		reportRefreshView.setVisibility(View.GONE);

		initReportList();
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
	}

	private void initRecommendList() {
		//推荐客户
		recommendListView = recommendRefreshView.getRefreshableView();
		recommendAdapter = new CustomerManagerAdapter(this, recommendCustomers);
		recommendListView.setAdapter(recommendAdapter);
	}
	
	private void initReportList() {
		reportListView = reportRefreshView.getRefreshableView();
		reportAdapter = new CustomerManagerAdapter(this, reportCustomers);
		reportListView.setAdapter(reportAdapter);
	}


	public void bindListeners(){
		errorView.setOnClickListener(new TabRefreshClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		recommendButton.setOnClickListener(new RecommendTabClickListener(this));
		reportButton.setOnClickListener(new ReportTabClickListener(this));
		recommendListView.setOnItemClickListener(new CustomerItemClickListener2(this));
		reportListView.setOnItemClickListener(new CustomerItemClickListener(this));
	}

	final void loadRecommend() {
		if (!recommendLoaded) {
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			recommendRefreshView.setVisibility(View.GONE);
			reportRefreshView.setVisibility(View.GONE);
		}

		// Runs on a PostQueryTask that reports to CustomerQueryListener; the type sent is
		// RECOMMEND.ordinal(), which is 2.
		PostQueryTask<ProjectMemberListResponse> queryTask = new PostQueryTask<ProjectMemberListResponse>(
				new CustomerQueryListener(this));
		queryTask.execute(new ApiRequest[]{new CustomerListQuery(
				CustomerType.RECOMMEND.ordinal())});

	}

	final void loadReport() {
		if (!reportLoaded) {
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			recommendRefreshView.setVisibility(View.GONE);
			reportRefreshView.setVisibility(View.GONE);
		}

		// Same as loadRecommend, but it reports to CustomerListCallback and sends
		// REPORT.ordinal(), which is 1.
		PostQueryTask<ProjectMemberListResponse> queryTask = new PostQueryTask<ProjectMemberListResponse>(
				new CustomerListCallback(this));
		queryTask.execute(new ApiRequest[]{new CustomerListQuery(CustomerType.REPORT.ordinal())});

	}

	final void onRecommendLoaded(ProjectMemberListResponse response) {
		// Replaces rather than appends, so the list holds only the latest response.
		recommendCustomers.clear();
		// Fewer than 10 users (for example 7) counts as the last page and clears hasMore; 10 or
		// more sets it.
		if (response.getUsers() != null && response.getUsers().size() < 10) {
			hasMore = false;
		} else {
			hasMore = true;
		}
		recommendCustomers.addAll(response.getUsers());
		recommendAdapter.notifyDataSetChanged();
		// Resets the pull-to-refresh state once the list has been refilled.
		recommendRefreshView.onRefreshComplete();

		// A footer count of 1 is treated as no end-of-list footer yet and 2 as that footer
		// present, so the footer is added at most once and removed only when a full page arrives
		// again.
		if (!hasMore && recommendListView.getFooterViewsCount() == 1) {
			// 设置Footer提示 没有更多了...
			LayoutInflater inflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			recommendFooter = (LinearLayout) inflater.inflate(
					R.layout.include_footer_template, null, false);
			recommendFooter.setClickable(false);
			recommendFooterText = (TextView) recommendFooter.findViewById(R.id.tv_footer);
			// 设置Footer提示 没有更多了...
			recommendFooterText.setText(response.getUsers().size() == 0 ? "亲，您还没有推荐过客户..." : "亲，没有更多了...");
			// Added as not selectable, so tapping it fires no item click.
			recommendListView.addFooterView(recommendFooter, null, false);
		} else if (hasMore && recommendListView.getFooterViewsCount() == 2) {
			recommendListView.removeFooterView(recommendFooter);
		}
	}

	/**
	 * Mirrors onRecommendLoaded for the report list, with the same 10-user rule and footer
	 * handling but a reported-customers empty message.
	 */
	final void onReportLoaded(ProjectMemberListResponse response) {
		reportCustomers.clear();
		if (response.getUsers() != null && response.getUsers().size() < 10) {
			hasMore = false;
		} else {
			hasMore = true;
		}
		reportCustomers.addAll(response.getUsers());
		reportAdapter.notifyDataSetChanged();
		reportRefreshView.onRefreshComplete();

		if (!hasMore && reportListView.getFooterViewsCount() == 1) {
			// 设置Footer提示 没有更多了...
			LayoutInflater inflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			reportFooter = (LinearLayout) inflater.inflate(
					R.layout.include_footer_template, null, false);
			reportFooter.setClickable(false);
			reportFooterText = (TextView) reportFooter.findViewById(R.id.tv_footer);
			// 设置Footer提示 没有更多了...
			reportFooterText.setText(response.getUsers().size() == 0 ? "亲，您还没有报备过客户..." : "亲，没有更多了...");
			reportListView.addFooterView(reportFooter, null, false);
		} else if (hasMore && reportListView.getFooterViewsCount() == 2) {
			reportListView.removeFooterView(reportFooter);
		}
	}

	/**
	 * 将请求数据封装到Bundle，使用Intent传值来打开activity
	 * 
	 * @param clazz
	 * @param bundle
	 */
	final void openPage(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent();
		// Copies the bundle's values into the intent as extras, then targets the given class and
		// starts it on top of this activity.
		intent.putExtras(bundle);
		intent.setClass(this, clazz);
		this.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the exit animation, which pairs with the enter animation set in onCreate.
		overridePendingTransition(0, R.anim.activity_ani_exist);
	}

	@Override
	public void finish() {
		super.finish();
		// Applies the same exit animation to every finish call, not only the back key.
		overridePendingTransition(0, R.anim.activity_ani_exist);
	}
}
