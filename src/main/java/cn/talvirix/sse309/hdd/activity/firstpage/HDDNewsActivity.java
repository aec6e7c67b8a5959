/*
 * Shows a pull-to-refresh list of news items loaded by a YdlNewsQuery. The query runs in onResume
 * rather than onCreate, so the list is fetched again every time the activity returns to the front.
 * HDDNewsResultCallback receives this activity, and onNewsLoaded then redraws the adapter over the
 * shared newsList.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.ActivityNewsAdapter;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.YdlNewsQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HDDNewsActivity extends BaseActivity {

	public static final String EXTRA_PUSH_NEWS_ID = "push_news_id";
	private static final String TAG = "HDDNewsActivity";

	int pushNewsId;
	List<Company> newsList;
	PullToRefreshListView refreshListView;
	CustomErrorInfoView errorView = null;
	private ListView listView;
	private ActivityNewsAdapter newsAdapter = null;
	Boolean isRefreshing = false;
	Boolean isLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_template);
		getTitleTextView().setText("好东东动态");

		// 初始化变量
		initData();
		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		loadNews();
	}

	/**
	 * 初始化变量
	 */
	private void initData() {
		// Defaults to -1 when the launching intent carries no pushed news id; the value is handed
		// to the adapter.
		pushNewsId = getIntent().getIntExtra(EXTRA_PUSH_NEWS_ID, -1);
		newsList = new ArrayList<Company>();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {

		// 初始化新闻列表
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Only pull-down refresh is offered; the list has no paging.
		refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new HDDNewsRefreshListener(this));

		listView = refreshListView.getRefreshableView();

		// 为listview设置数据
		newsAdapter = new ActivityNewsAdapter(this, newsList, pushNewsId);
		listView.setAdapter(newsAdapter);
		listView.setOnItemClickListener(new HDDNewsItemClickListener(this));

		// 设置错误控件
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new HDDNewsMoreListener(this));
	}

	final void loadNews() {

		// The loading view replaces the list only while isLoaded is false, and this class does not
		// set isLoaded itself.
		if (!isLoaded) {
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}

		new PostQueryTask<>(new HDDNewsResultCallback(this)).execute(new ApiRequest[]{new YdlNewsQuery()});

	}

	/**
	 * 刷新新闻列表
	 */
	protected void onNewsLoaded() {
		// Redraws from newsList and ends any pull gesture in progress.
		newsAdapter.notifyDataSetChanged();
		refreshListView.onRefreshComplete();
	}

	@Override
	public String getPageName() {
		return null;
	}

}
