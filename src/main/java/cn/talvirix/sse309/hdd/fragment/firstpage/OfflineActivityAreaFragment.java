/*
 * Lists offline activities in a pull-down-refresh list with a message footer. The first time the
 * fragment is resumed and visible, requestActivities runs a PostQueryTask. Its
 * OfflineActivityQueryCallback replaces activityList, sets hasMore and firstLoad, and calls
 * updateViews; later showings rebind the held list. The activity's static errorView and viewPager
 * switch between loading, success and error.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.network.query.GetOfflineActivitiesQuery;
import cn.talvirix.sse309.home.fragment.BaseFragment;
import cn.talvirix.sse309.hdd.adapter.ActivityListAdapter;
import cn.talvirix.sse309.hdd.model.ProjectInfo;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OfflineActivityAreaFragment extends BaseFragment {
	private static final String TAG = "OfflineActivityAreaFragment";
	private ActivityAreaActivity activity;
	private OfflineActivityAreaFragment peerFragment;
	private ListView listView;
	private PullToRefreshListView refreshListView;
	//用户上拉加在到底是显示的footer
	private LinearLayout footerView;
	// 在footer中显示的提示信息
	private TextView footerText;
	// 所获取的活动列表
	List<ProjectInfo> activityList;

	private ActivityListAdapter adapter = null;
	//标记是否是第一次访问数据
	boolean firstLoad = true;
	//标记是否还有更多数据
	boolean hasMore = false;
	// 标记当前是否在上拉下拉加载数据
	Boolean isLoading = false;

	//--begin for basefragment
	private boolean resumed;
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be an ActivityAreaActivity. activityList is created here, before
		// onCreateView passes it to the adapter.
		activity = (ActivityAreaActivity) getActivity();
		initData();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_listview_template, null);
		peerFragment = (OfflineActivityAreaFragment)activity.fragments.get(0);
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		// Only pull-down is enabled: the query has no paging input, and the callback replaces the
		// list rather than appending to it.
		refreshListView.setMode(Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new OfflineActivityAreaRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		adapter =new ActivityListAdapter(activity,activityList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OfflineActivityItemClickListener(this));
		// The retry handler is set on the activity's static error view each time this view is
		// created.
		ActivityAreaActivity.errorView.setOnClickListener(new OfflineActivityRetryListener(this));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		this.loadData();
	}

	@Override
	protected void loadData() {
		if(resumed&&visible) {
			// Until the callback clears firstLoad, every showing fetches; a failed reply leaves it
			// true, so the next showing tries again.
			if(firstLoad){
				this.requestActivities();
			}else{
				// The loading state and the rebind happen in one call, and SUCCESS shows the pager
				// again right after.
				ActivityAreaActivity.viewPager.setVisibility(View.GONE);
				ActivityAreaActivity.errorView.setState(ViewState.LOADING);
				this.updateViews();
				ActivityAreaActivity.errorView.setState(ViewState.SUCCESS);
				ActivityAreaActivity.viewPager.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initData() {
		activityList = new ArrayList<ProjectInfo>();
	}

	//获取线下活动
	final void requestActivities(){
		// When isLoading is true the list stays visible; otherwise the pager is hidden behind the
		// loading screen.
		if(!isLoading){
			ActivityAreaActivity.viewPager.setVisibility(View.GONE);
			ActivityAreaActivity.errorView.setState(ViewState.LOADING);
		}
		PostQueryTask query = new PostQueryTask(new OfflineActivityQueryCallback(this));
		// The query takes no arguments, so a first load, a pull-down and a retry all send the same
		// request.
		query.execute(new ApiRequest[]{new GetOfflineActivitiesQuery()});
	}

	//更新页面
	final void updateViews(){
		//更新数据
		adapter.notifyDataSetChanged();
		// Ends the pull indicator so the list can be pulled again.
		refreshListView.onRefreshComplete();
		//如果到达最后一页且footer没有显示则进行显示
		if(!hasMore && listView.getFooterViewsCount()==1){
			footerView = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.include_footer_template, null,false);
			footerView.setClickable(false);
			footerText = (TextView) footerView.findViewById(R.id.tv_footer);
			if(activityList.size() == 0){
				footerText.setText("亲，暂时还没有线下活动！");
			}else{
				footerText.setText("亲，没有更多了...");
			}
			listView.addFooterView(footerView, null, false);
		}else if(!hasMore && listView.getFooterViewsCount()==2){
			if(activityList.size() == 0){
				footerText.setText("亲，暂时还没有线下活动！");
			}else{
				footerText.setText("亲，没有更多了...");
			}
		}else if(hasMore && listView.getFooterViewsCount()==2){
			// This runs when a reply brings 10 or more activities. footerView is the instance this
			// fragment added earlier.
			listView.removeFooterView(footerView);
		}
	}



	/**
	 *  跳转到目标Activity
	 * @param targetClass           目标类
	 */
	private void openActivity(Class<?> targetClass) {
		Intent intent = new Intent();
		intent.setClass(activity, targetClass);
		startActivity(intent);
	}

	void openActivityWithExtras(Class<?> targetClass, Bundle extras) {
		// Used by the item click listener to pass the activityId extra.
		Intent intent = new Intent();
		intent.setClass(activity, targetClass);
		intent.putExtras(extras);
		startActivity(intent);
	}
}
