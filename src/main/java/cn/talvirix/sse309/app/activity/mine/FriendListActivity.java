/*
 * Shows the signed-in user's friends sorted by the pinyin initial of each name, with a side letter
 * bar, a live search filter and a badge for pending friend requests. Every onResume refetches both
 * the friend list and the pending-request count. If the user is not logged in, loadFriends shows a
 * toast, closes the page and opens login. convertToSortModels wraps users with a sort letter,
 * setListeners sorts friendList and shows it through filterFriends, and updateAddFriendBadge draws
 * the count kept in the static unreadCount.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.adapter.FriendListAdapter;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.FriendListQuery;
import cn.talvirix.sse309.hdd.network.query.GetNewFriendsListQuery;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.sort.ListItemWrapper;
import cn.talvirix.sse309.hdd.view.sort.PinyinComparator;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.badge.view.Badge;
import com.example.sortlistview.CharacterParser;
import cn.talvirix.sse309.hdd.view.ClearEditText;
import com.example.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListActivity extends BaseActivity {
	CustomErrorInfoView errorView;
	private RelativeLayout addFriendLayout;
	private TextView nearMemberText;
	FrameLayout friendContainer;
	private ClearEditText filterEdit;
	ListView friendListView;
	private SideBar sideBar;
	private TextView dialogText;
	FriendListAdapter friendAdapter;
	private TextView tipText;
	private Badge addFriendBadge;
	/**
	 * Static, so the pending-request count outlives this activity and is shared with any caller of
	 * setUnreadCount.
	 */
	static int unreadCount = 0;

	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;

	List<ListItemWrapper<UserProfile>> friendList;

	public static int getUnreadCount() {
		return unreadCount;
	}

	public static void setUnreadCount(int unreadCount) {
		FriendListActivity.unreadCount = unreadCount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_list);
		getTitleTextView().setText("我的好友");
		initData();
		initViews();
	}

	@Override
	protected void onResume() {
		// Runs on every return to this page, not only on creation, so both requests repeat each
		// time.
		super.onResume();

		//更新请求添加好友提示数
		loadFriendStatus();
		//更新好友信息列表
		loadFriends();
	}

	private void initData() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		// Holds the wrapped friends; for an empty filter, filterFriends passes this same list to
		// the adapter.
		friendList = new ArrayList<>();
	}

	private void initViews() {
		addFriendLayout = (RelativeLayout) findViewById(R.id.rl_addFriend);
		addFriendLayout.setOnClickListener(new AddFriendClickListener(this));

		nearMemberText = (TextView) findViewById(R.id.tv_nearMember);

		nearMemberText.setOnClickListener(new NearMemberClickListener(this));

		tipText = (TextView) findViewById(R.id.tv_tip);
		friendContainer = (FrameLayout) findViewById(R.id.fl_friend);
		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		friendListView = (ListView) findViewById(R.id.lv_friend);
		// The adapter keeps its own list: filtering copies into it and never touches friendList.
		friendAdapter = new FriendListAdapter(this, new ArrayList<ListItemWrapper<UserProfile>>());
		friendListView.setAdapter(friendAdapter);

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);

		// 根据输入框输入值的改变来过滤搜索
		filterEdit.addTextChangedListener(new FriendSearchWatcher(this));

		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		// Starts in the loading state, and loadFriends sets it again on each load.
		errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		errorView.setOnClickListener(new FriendListRefreshListener(this));

		// Created once and reused; updateAddFriendBadge moves it in and out of addFriendLayout.
		addFriendBadge = new Badge(this);
	}

	@Override
	public String getPageName() {
		return null;
	}

	final void loadFriends() {
		// Hides the friend list behind the loading state on every load, including each resume.
		errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		friendContainer.setVisibility(View.GONE);
		PostQueryTask queryTask = new PostQueryTask<>(
				new FriendListQueryListener(this));

		// When not logged in, no request is sent, and the page closes while the login page opens.
		if(AppData.isLoggedIn()) {
			queryTask.execute(new ApiRequest[]{new FriendListQuery(AppData.getToken())});
		}
		else {
			ToastUtil.showToast(this, "您尚未登录，请登录！");
			finish();
			openActivity(LoginActivity.class);
		}
	}

	// 登录状态下更新 - 请求添加好友提示数
	private void loadFriendStatus() {
		PostQueryTask queryTask = new PostQueryTask<>(
				new CurrentUserQueryListener(this));
		// When logged out, nothing is sent and unreadCount keeps its previous value.
		if(AppData.isLoggedIn()) {
			queryTask.execute(new ApiRequest[]{new GetNewFriendsListQuery()});}
	}

	/**
	 * Called after each load. It sorts friendList in place and shows it through the current
	 * filter; the tip shows only for an empty list.
	 */
	final void setListeners() {
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(
				new SideBarLetterListener(this));

		// Both this listener and the side-bar listener are replaced with fresh instances each time
		// this runs.
		friendListView.setOnItemClickListener(new FriendItemClickListener(this));

		// Sorting in place matters because an empty filter hands friendList itself to the adapter.
		Collections.sort(friendList, pinyinComparator);
		filterFriends(filterEdit.getText().toString());

		tipText.setVisibility(friendList.size() == 0 ? View.VISIBLE : View.GONE);

	}

	/**
	 * 为ListView填充数据
	 * @param users
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	List<ListItemWrapper<UserProfile>> convertToSortModels(List<UserProfile> users) {
		List<ListItemWrapper<UserProfile>> mSortModels = new ArrayList<ListItemWrapper<UserProfile>>();
		for (UserProfile user : users) {
			// 汉字转换成拼音
			ListItemWrapper<UserProfile> wrapper = new ListItemWrapper<>(user);
			// Only the first pinyin character, upper-cased, decides the section: a pinyin starting
			// with 'w' gets 'W', and one starting with a digit gets '#'.
			String pinyin = characterParser.getSelling(user.getUserName()).
					substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (pinyin.matches("[A-Z]")) {
				wrapper.setSortLetter(pinyin.toUpperCase());
			} else {
				wrapper.setSortLetter("#");
			}

			mSortModels.add(wrapper);
		}
		return mSortModels;
	}

	final void updateAddFriendBadge(){
		// A zero or negative count hides the badge.
		if (unreadCount <= 0)
			addFriendLayout.removeView(addFriendBadge);
		else{
			// Removed before being added again, because a view that already has a parent cannot be
			// added a second time.
			addFriendLayout.removeView(addFriendBadge);
			addFriendBadge.setBadgeCount(unreadCount);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Placed to the right of the add-friend label and aligned with the top of its row.
			params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_addFriend);
			params.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_addFriend);
			addFriendLayout.addView(addFriendBadge, params);
		}
	}

	/**
	 * 根据输入框中的值来过滤数据，并更新ListView
	 * @param filterStr 字符变换内容
	 */
	void filterFriends(String filterStr) {
		List<ListItemWrapper<UserProfile>> filterModels = new ArrayList<>();

		// An empty filter uses friendList itself rather than a copy, so the sort below reorders
		// friendList in place.
		if (TextUtils.isEmpty(filterStr)) {
			filterModels = friendList;
		} else {
			filterModels.clear();
			for (ListItemWrapper<UserProfile> sortModel : friendList) {
				String name = sortModel.getData().getUserName();
				// A friend matches when the filter appears anywhere in the name or starts the
				// name's pinyin, and both tests are case-sensitive; for example, a filter of 'zh'
				// matches a name whose pinyin begins with 'zh'.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterModels.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterModels, pinyinComparator);
		friendAdapter.updateItems(filterModels);
	}

}
