/*
 * Screen that lists candidate friends and searches users by keyword. loadFriends shows the loading
 * state, hides the list and sends GetNewFriendsListQuery through a PostQueryTask, or sends the
 * user to login when AppData reports no session. searchUsers sends SearchFriends for a non-blank
 * keyword and otherwise falls back to loadFriends. initData must create the users list before
 * initViews builds the adapter with it. updateListVisibility then switches between the list and
 * the empty tip.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseSearchActivity;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.adapter.AddFriendAdapter;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetNewFriendsListQuery;
import cn.talvirix.sse309.hdd.network.query.SearchFriends;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;
import cn.talvirix.sse309.view.CustomErrorInfoView;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseSearchActivity 
{
	private static final String TAG = AddFriendActivity.class.getSimpleName();

	/** views */
	private ClearEditText searchEdit;
	/** 查询结果listview, 整个view*/
	public PullToRefreshListView resultList;
	private ListView listView;
	private TextView emptyTip;
	public CustomErrorInfoView errorView = null;

	
	/** 查询结果列表*/
	List<UserProfile> users;
	/** adapter */
	private AddFriendAdapter adapter = null;
	/** 查找的关键字*/
	String keyword;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_template);
		initData();
		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so coming back from another screen fetches the list again.
		loadFriends();
	}

	private void initData()
	{
		keyword = "";
		users = new ArrayList<UserProfile>();
	}

	private void initViews()
	{
		searchEdit = (ClearEditText) findViewById(R.id.cet_keyword);
		searchEdit.setHint("通过用户名搜索其他好友");
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		resultList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_search);
		// Pull gestures are turned off; the list only changes through loadFriends and searchUsers.
		resultList.setMode(Mode.DISABLED);
		listView = resultList.getRefreshableView();
		adapter = new AddFriendAdapter(this, users);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddFriendItemClickListener(this));

		emptyTip = (TextView) findViewById(R.id.tv_tip);
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new AddFriendClickListener2(this));
	}

	/***
	 * 加载好友列表
	 */
	public void loadFriends() 
	{
		errorView.setState(ViewState.LOADING);
		resultList.setVisibility(View.GONE);
		PostQueryTask task = new PostQueryTask<>(
				new AddFriendQueryListener(this));
		if (AppData.isLoggedIn()) 
		{
			task.execute(new ApiRequest[]{new GetNewFriendsListQuery()});
		}
		else
		{
			ToastUtil.showToast(this, "您尚未登录，请登录！");
			// finish comes before openActivity so this screen closes while the login screen opens;
			// no query is sent in this branch.
			finish();
			openActivity(LoginActivity.class);
		}
	}
	
	/**
	 * 搜索用户
	 */
	final void searchUsers()
	{
		PostQueryTask task = new PostQueryTask<>(
				new AddFriendResultCallback(this));
		// A blank or whitespace-only keyword sends no search: a toast, and the requests come back.
		if(keyword!=null&&!keyword.trim().equals("")){
			errorView.setState(ViewState.LOADING);
			resultList.setVisibility(View.GONE);
			task.execute(new ApiRequest[]{new SearchFriends(keyword)});
		}else{
			// Example: a keyword of two spaces trims to empty, so this branch shows the toast and
			// reloads the default friends list instead.
			ToastUtil.showToast(this, "搜索内容不能为空！！！");
			loadFriends();
		}
		
	}

	@Override
	public String getSearchHint() {
		// Returns null; the hint the user sees is the one set directly on searchEdit in initViews.
		return null;
	}

	/**
	 * 更新listview的显示
	 */
	final void updateListVisibility()
	{
		// With no results the empty tip replaces the list; the adapter is notified in both
		// cases.
		if (users.size() > 0)
		{
			emptyTip.setVisibility(View.GONE);

			resultList.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
			resultList.onRefreshComplete();
		} 
		else 
		{
			emptyTip.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}


}
