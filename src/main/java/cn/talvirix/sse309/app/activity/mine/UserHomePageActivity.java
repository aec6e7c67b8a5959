/*
 * Shows one user's profile as the header of a list. onCreate reads the user id from the intent,
 * builds the image loader and region lookup, attaches the inflated header to a pull-to-refresh
 * list with pulling turned off, and then queries the user's personal info with a PostQueryTask
 * whose result goes to UserHomePageQueryListener. bindUserInfo fills the header from the userInfo
 * field, which has to be set before it runs, and bindSelfInfo fills the same views from
 * AppData.userSession instead. Button and row visibility in bindUserInfo follows Team level checks
 * on the loaded profile.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.adapter.UserHomePageAdapter;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.database.RegionDao;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.PersonalInfoQuery;
import cn.talvirix.sse309.hdd.response.UserDetailResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.RoundImageView;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserHomePageActivity extends BaseActivity {

	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_USER_NICK = "userNick";
	/**
	 * Not assigned in this class; it must hold the loaded profile before bindUserInfo runs, since
	 * that method dereferences it at once.
	 */
	Team userInfo;
	/**
	 * Shared by reference with the adapter, so items added here show up once notifyDataSetChanged
	 * is called; this class itself only creates it empty.
	 */
	List<Project> dataList;
	PullToRefreshListView refreshListView;
	private ListView listView;
	private UserHomePageAdapter adapter = null;
	private LinearLayout headerLayout;
	private RoundImageView portraitView;
	private TextView nameView, zoneView, levelMemberView,bonusView, phoneView, emailView, professionView,myBonusView;
	private LinearLayout levelMemberLayout,bonusLayout,phoneLayout,emailLayout,myBonusLayout;
	private ImageView genderView;
	private ImageView relationView;
	private Button chatButton,callButton,addFriendButton;
	private LinearLayout	bottomLayout;
	private DiskImageCache imageCache;
	private RegionDao zoneResolver;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private int userId;
	CustomErrorInfoView errorView = null;
	private ImageLoader.ImageListener imageListener;
	private final String tag = "UserHomePageActivity";

	/**
	 * initData must run before initViews because the adapter is built on dataList, and initViews
	 * before loadUserInfo because loading touches errorView and refreshListView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_home_page);
		getTitleView().setText("详细资料");
		initData();
		initViews();
		loadUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public String getPageName() {
		return null;
	}

	private void initData() {
		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		// Without the extra, id 0 is queried and the server's "no such user" is shown.
		userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
		dataList = new ArrayList<Project>();
		zoneResolver = new RegionDao(this);
	}

	private void initViews() {
		// The right title button becomes the delete action; bindUserInfo decides whether it is
		// visible.
		getRightButton().setBackground(null);
		getRightButton().setText("删除");
		getRightButton().setOnClickListener(new DeleteFriendClickListener(this));
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added as the list header below, so the profile scrolls
		// together with the list rows.
		headerLayout = (LinearLayout)inflater.inflate(R.layout.include_activity_user_home_page_header, null, false);
		portraitView = (RoundImageView) headerLayout.findViewById(R.id.riv_portrait);
		nameView = (TextView) headerLayout.findViewById(R.id.tv_userName);
		genderView = (ImageView) headerLayout.findViewById(R.id.iv_gender);
		zoneView = (TextView) headerLayout.findViewById(R.id.tv_zone);
		relationView = (ImageView) headerLayout.findViewById(R.id.iv_relation);
		levelMemberLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_levelMember);
		levelMemberView = (TextView) headerLayout.findViewById(R.id.tv_levelMember);
		bonusLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_hisOrHerBonus);
		bonusView = (TextView) headerLayout.findViewById(R.id.tv_hisOrHerBonus);
		phoneLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_phoneNumber);
		phoneView = (TextView) headerLayout.findViewById(R.id.tv_phoneNumber);
		emailLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_email);
		emailView = (TextView) headerLayout.findViewById(R.id.tv_email);
		professionView = (TextView) headerLayout.findViewById(R.id.tv_profession);
		myBonusLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_myBonus);
		myBonusView = (TextView) headerLayout.findViewById(R.id.tv_myBonus);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// DISABLED turns off the pull gestures; the widget is used only for its inner ListView.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView = refreshListView.getRefreshableView();
		// The header is added before setAdapter, as older Android versions reject addHeaderView
		// once an adapter is set.
		listView.addHeaderView(headerLayout);
		adapter = new UserHomePageAdapter(this, dataList);
		listView.setAdapter(adapter);
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new UserHomeRetryListener(this));

		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		callButton = (Button) findViewById(R.id.btn_call);
		callButton.setOnClickListener(new CallFriendClickListener(this));
		chatButton= (Button) findViewById(R.id.btn_chat);
		chatButton.setOnClickListener(new ChatFriendClickListener(this));
		addFriendButton = (Button) findViewById(R.id.btn_addFriend);
		addFriendButton.setOnClickListener(new AddFriendRequestClickListener(this));
	}

	final void loadUserInfo() {
		// The loading state is shown and the list hidden before the request starts; nothing in
		// this class makes the list visible again.
		errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		refreshListView.setVisibility(View.GONE);
		PostQueryTask<UserDetailResponse> task = new PostQueryTask<>(new UserHomePageQueryListener(this));
        if (AppData.isLoggedIn()) {
            // The int id goes out as its decimal text, so 42 becomes 42 as a string.
            task.execute(new PersonalInfoQuery(userId + ""));
        } else {
            // Without a login the query never runs: a toast is shown, this page finishes and the
            // login screen opens. finish does not return early, so openActivity still runs after
            // it.
            ToastUtil.showToast(UserHomePageActivity.this, "您尚未登录，请登录！");
            finish();
            openActivity(LoginActivity.class);

        }
	}

	final void bindUserInfo() {
		// The default portrait shows while the image loads and if loading fails; the URL comes
		// from getUrl(100) and the bitmap is limited to 120 by 120 pixels.
		imageListener = ImageLoader.getImageListener(portraitView, R.drawable.default_user_portrait,
				R.drawable.default_user_portrait);
		imageLoader.get(userInfo.getLogo().getUrl(100), imageListener, 120, 120);
		nameView.setText(userInfo.getTeamName());
		// A maxMembers value of 0 picks the girl icon; any other value, negatives included, picks
		// the boy icon.
		if (userInfo.getMaxMembers() == 0) {
			genderView.setBackgroundResource(R.drawable.girl_icon);
		} else {
			genderView.setBackgroundResource(R.drawable.boy_icon);
		}
		String region = userInfo.getRegion();
		String city = userInfo.getCity();
		// Builds the zone text. The region part is its resolved name, or 用户未设置 when region is
		// null, the text null, not a number, or throws on lookup. A space and the city name follow
		// only if the city resolves. Region 11 with city abc gives just the region name; a null
		// region with a valid city gives 用户未设置 then the city name.
		StringBuffer temp = new StringBuffer();
		if (region != null && !region.equals("null")) {
			try {
				temp.append(zoneResolver.getRegionName(Integer.parseInt(region)));
			}catch(Exception e){
				temp.append("用户未设置");
			}
		} else {
			temp.append("用户未设置");
		}
		if (city != null && !city.equals("null")) {
			try {
				temp.append(" " + zoneResolver.getRegionName(Integer.parseInt(city)));
			}catch(Exception e){
			}
		}
		zoneView.setText(temp.toString());
		// Header rows take their text from the Team getters as they stand: creation time, tag,
		// leader name, description, website and QR code fill the level, bonus, phone, email,
		// profession and my-bonus rows in that order.
		levelMemberView.setText(userInfo.getCreateTime());
		bonusView.setText(userInfo.getTag());
		phoneView.setText(userInfo.getLeaderName());
		emailView.setText(userInfo.getDescription());
		professionView.setText(userInfo.getWebsite());
		myBonusView.setText(userInfo.getQrCode());
		int InvitorTeamId = userInfo.getLevel();
    	int level = userInfo.getRank();
    	// isTopLevel on getLevel picks between two layouts. When it is true, the delete button,
    	// friend badge and call/chat bar show and the add-friend button hides; otherwise the
    	// reverse.
    	if(Team.isTopLevel(InvitorTeamId)){
    		getRightButton().setVisibility(View.VISIBLE);
    		relationView.setBackgroundResource(R.drawable.include_activity_team_customer_detail_header_friend);
    		bottomLayout.setVisibility(View.VISIBLE);
    		addFriendButton.setVisibility(View.GONE);
    	}else{
    		getRightButton().setVisibility(View.GONE);
    		relationView.setBackgroundResource(R.drawable.include_activity_team_customer_detail_header_stranger);
    		bottomLayout.setVisibility(View.GONE);
    		addFriendButton.setVisibility(View.VISIBLE);
    	}
    	// When the profile is neither top level nor of a valid rank, the level, bonus, phone and
    	// email rows are hidden.
    	if((!Team.isTopLevel(InvitorTeamId))&&(!Team.isValidLevel(level))){
    		levelMemberLayout.setVisibility(View.GONE);
    		bonusLayout.setVisibility(View.GONE);
    		phoneLayout.setVisibility(View.GONE);
    		emailLayout.setVisibility(View.GONE);
    	}
    	if((!Team.isTopLevel(InvitorTeamId))&&Team.isValidLevel(level)){
    	
    	}
    	if((!Team.isTopLevel(InvitorTeamId))&&Team.isFirstLevel(level)){
    		
    	}
    	// Together with the matching check further down, this shows the my-bonus row whenever the
    	// rank is subordinate, whatever isTopLevel returns.
    	if((!Team.isTopLevel(InvitorTeamId))&&Team.isSubordinateLevel(level)){
    		myBonusLayout.setVisibility(View.VISIBLE);
    	}
    	// A top-level profile with an invalid rank loses only the level row.
    	if(Team.isTopLevel(InvitorTeamId)&&(!Team.isValidLevel(level))){
    		levelMemberLayout.setVisibility(View.GONE);
    	}
    	if(Team.isTopLevel(InvitorTeamId)&&Team.isValidLevel(level)){
    	
    	}
    	if(Team.isTopLevel(InvitorTeamId)&&Team.isFirstLevel(level)){
    		
    	}
    	if(Team.isTopLevel(InvitorTeamId)&&Team.isSubordinateLevel(level)){
    		myBonusLayout.setVisibility(View.VISIBLE);
    	}
		adapter.notifyDataSetChanged();
	}
	/**
	 * Fills the same header from the logged-in session rather than a query result. The zone shows
	 * the raw region and city values joined by a space, with no name lookup, so 11 and 1101 show
	 * as 11 1101. The delete button, level, bonus and my-bonus rows, call/chat bar and add-friend
	 * button are hidden, and the friend badge is shown.
	 */
	final void bindSelfInfo() {
		imageListener = ImageLoader.getImageListener(portraitView, R.drawable.default_user_portrait,
				R.drawable.default_user_portrait);
		imageLoader.get(AppData.userSession.getLogo().getUrl(100), imageListener, 120, 120);
		nameView.setText(AppData.userSession.getTeamName());
		if (AppData.userSession.getMaxMembers() == 0) {
			genderView.setBackgroundResource(R.drawable.girl_icon);
		} else {
			genderView.setBackgroundResource(R.drawable.boy_icon);
		}
		String region = AppData.userSession.getRegion();
		String city = AppData.userSession.getCity();
		zoneView.setText(region + " " + city);
		phoneView.setText(AppData.userSession.getLeaderName());
		emailView.setText(AppData.userSession.getDescription());
		professionView.setText(AppData.userSession.getWebsite());
		getRightButton().setVisibility(View.GONE);
		relationView.setBackgroundResource(R.drawable.include_activity_team_customer_detail_header_friend);
		levelMemberLayout.setVisibility(View.GONE);
		bonusLayout.setVisibility(View.GONE);
		myBonusLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		addFriendButton.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}
}
