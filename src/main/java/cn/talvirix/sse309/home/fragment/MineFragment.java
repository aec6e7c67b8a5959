/*
 * Shows the user's profile tab: log-in state, name, bonus and moods, portrait, shortcut entries
 * and two unread badges. onActivityCreated binds the views once. Each onResume reapplies the
 * log-in state and, when logged in, starts three queries. Their callback classes write results
 * into this fragment and call refreshUserInfo, updateMessageBadge or updateFriendBadge. Clicks
 * open screens through openActivity, and a logged-out user is sent to log-in for everything except
 * settings.
 */
package cn.talvirix.sse309.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.app.activity.mine.CommissionActivity;
import cn.talvirix.sse309.app.activity.mine.CustomerManagerActivity;
import cn.talvirix.sse309.app.activity.mine.FriendListActivity;
import cn.talvirix.sse309.app.activity.mine.InformationActivity;
import cn.talvirix.sse309.app.activity.mine.InviteActivity;
import cn.talvirix.sse309.app.activity.mine.MyCollectionActivity;
import cn.talvirix.sse309.app.activity.mine.MyCommentActivity;
import cn.talvirix.sse309.app.activity.mine.MyPublishActivity;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.app.activity.mine.SettingActivity;
import cn.talvirix.sse309.app.activity.mine.TeamActivity;
import cn.talvirix.sse309.app.activity.mine.WalletActivity;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMoodAndBonusQuery;
import cn.talvirix.sse309.hdd.network.query.GetNewFriendsListQuery;
import cn.talvirix.sse309.hdd.network.query.SystemNoticeQuery;
import cn.talvirix.sse309.hdd.response.MoodBonusResult;
import cn.talvirix.sse309.hdd.util.BitmapRounder;
import cn.talvirix.sse309.hdd.util.FileUtils;
import cn.talvirix.sse309.hdd.util.UserSession;
import cn.talvirix.sse309.hdd.view.RoundImageView;

public class MineFragment extends BaseFragment
implements View.OnClickListener {
	/**
	 * Layout root set in onCreateView; every view lookup in onActivityCreated goes through it.
	 */
	private LinearLayout rootView;
	private FragmentActivity mainActivity;
	private MineFragment mineFragment;
	
	/**
	 * 右上角的设置按钮
	 */
	private ImageView settingIcon;
	
	/**
	 * 通知和消息按钮
	 */
	private RelativeLayout informationLayout;
	/**
	 * 通知与消息图标
	 */
	private ImageView informationIcon; 
	
	/**
	 * 登录前的可见部分
	 */		
	private LinearLayout loggedOutLayout;
	
	/**
	 * 登录后的可见部分
	 */
	private LinearLayout loggedInLayout;
	
	/**
	 * 登录按钮
	 */
	private  Button loginButton;
	
	/**
	 * 用户名
	 */
	private TextView usernameView;
	
	/**
	 * 人气
	 */
	MoodBonusResult userInfo;
	/**
	 * Filled from the UserSession cache in onResume, then from userInfo once the query returns.
	 */
	private TextView moodView;
	
	/**
	 * 管家币
	 */
	private TextView bonusView;
	
	/**
	 * 用户头像
	 */
	private RoundImageView portraitView;
	
	/**
	 * 我的发表
	 */
	private ImageView publishIcon;
	
	/**
	 * 我的收藏
	 */
	private ImageView collectionIcon;
	
	/**
	 * 我的点评
	 */
	private ImageView commentIcon;
	
	/**
	 * 我的团队
	 */
	private RelativeLayout teamLayout;
	
	/**
	 * 我的好友
	 */
	private RelativeLayout friendListLayout;
	private TextView friendListText;
	
	/**
	 * 邀请朋友
	 */
	private RelativeLayout inviteLayout;
	
	/**
	 * 我的佣金
	 */
	private RelativeLayout commissionLayout;
	
	/**
	 * 我的钱包
	 */
	private RelativeLayout walletLayout;
	
	/**
	 * 客户管理
	 */
	private RelativeLayout customerLayout;
	
	/**
	 * 我的资料
	 */
	private RelativeLayout userInfoLayout;
	
	/**
	 * Created once in onActivityCreated, then attached and detached by the update methods.
	 */
	private com.badge.view.Badge messageBadge;
	private com.badge.view.Badge friendListBadge;
	
	/**
	 * Package-private so the query callbacks can write them. messageCount is orderCount plus
	 * chatCount.
	 */
	int orderCount = 0, chatCount = 0, messageCount = 0, friendRequestCount = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity (MainActivity's tabs). openActivity and both badges use this reference.
		mainActivity = getActivity();
	}

	/**
	 * Inflated without attaching, since the fragment framework adds the returned view itself. The
	 * cast needs the layout root to be a LinearLayout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (LinearLayout) inflater.inflate(R.layout.fragment_mine, container, false);
		return rootView;
	}

	/**
	 * Runs after onCreateView, so rootView exists here. Binds the views, makes this fragment their
	 * click listener and builds both badges with the host activity as context.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		mineFragment = this;
		
		settingIcon = (ImageView) rootView.findViewById(R.id.iv_mine_setting);
		settingIcon.setOnClickListener(this);
		
		informationLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_information);
		informationIcon = (ImageView) rootView.findViewById(R.id.iv_mine_information);
		informationLayout.setOnClickListener(this);
		
		
		loggedInLayout = (LinearLayout) rootView.findViewById(R.id.ll_mine_login_yes);
		loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.ll_mine_login_no);
		
		// Sets the first layout for the log-in state; onResume checks again because the state can
		// change while this tab is not shown.
		if(AppData.userSession.isLoggedIn()){
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
		}else{
			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
		}
		
		loginButton = (Button) rootView.findViewById(R.id.btn_mine_login);
		loginButton.setOnClickListener(this);
		
		usernameView = (TextView) rootView.findViewById(R.id.tv_username);
		moodView = (TextView) rootView.findViewById(R.id.tv_userMoods);
		bonusView = (TextView) rootView.findViewById(R.id.tv_userBonus);
		
		portraitView = (RoundImageView) rootView.findViewById(R.id.niv_portrait);
		
		publishIcon = (ImageView)rootView.findViewById(R.id.iv_my_publish);
		publishIcon.setOnClickListener(this);
		
		collectionIcon = (ImageView)rootView.findViewById(R.id.iv_my_collection);
		collectionIcon.setOnClickListener(this);
		
		commentIcon = (ImageView)rootView.findViewById(R.id.iv_my_comment);
		commentIcon.setOnClickListener(this);
		
		teamLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_team);
		teamLayout.setOnClickListener(this);
		
		friendListLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_friendlists);
		friendListLayout.setOnClickListener(this);
		friendListText = (TextView)rootView.findViewById(R.id.tv_friendList);
		
		inviteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_invite);
		inviteLayout.setOnClickListener(this);
		
		commissionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_commission);
		commissionLayout.setOnClickListener(this);
		
		walletLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_wallet);
		walletLayout.setOnClickListener(this);
		
		customerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_customer_management);
		customerLayout.setOnClickListener(this);
		
		userInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mine_user_info);
		userInfoLayout.setOnClickListener(this);
		
		messageBadge = new com.badge.view.Badge(mainActivity);
		friendListBadge = new com.badge.view.Badge(mainActivity);
	}
	
	/**
	 * Logged out, both counts are zeroed so the update methods remove the badges. Logged in,
	 * cached data is shown at once and three queries are started to refresh it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		if(!AppData.userSession.isLoggedIn()){
			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
			messageCount = 0;
			friendRequestCount = 0;
			updateMessageBadge();
			updateFriendBadge();
		}
		else{
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
			
			// A null name leaves the text the view already has.
			if(AppData.userSession.getUserName() != null){
				usernameView.setText(AppData.userSession.getUserName());
			}
			
			// Values cached by refreshUserInfo after an earlier query; loadUserInfo's reply
			// replaces them.
			bonusView.setText(UserSession.getBonus());
			moodView.setText(UserSession.getFans());
			
			// A portrait.png in the app's files directory takes priority. decodeFile returns null
			// when the file is missing or can't be decoded, and the code then falls back to the
			// portrait reference.
			Bitmap savedPortrait = BitmapFactory.decodeFile(getActivity().getApplicationContext().getFilesDir().getAbsolutePath()+"/portrait.png");
			if(savedPortrait != null){
				Bitmap round = BitmapRounder.roundCorners(savedPortrait);
				portraitView.setBackground(new BitmapDrawable(getResources(), round));
			}
			else{
				ImageRef ref = AppData.userSession.getPortraitRef();
				// No reference, or one with an empty prefix, gets the bundled default image,
				// rounded. Otherwise the image is loaded from the URL the reference builds.
				if(ref == null || (ref != null && ref.getPrefix().isEmpty())){
					Bitmap portrait=BitmapFactory.decodeResource(this.getResources(),R.drawable.default_user_portrait);
					Bitmap rounded = BitmapRounder.roundCorners(portrait);
					portraitView.setBackground(new BitmapDrawable(getResources(),
							rounded));
				}
				else FileUtils.loadPortrait(AppData.userSession.getPortraitRef().buildUrl(140),portraitView);
			}
			


			// Each query has its own task and callback, and each callback writes different fields.
			loadUserInfo();
			loadCounters();
			loadFriends();
		}
		
	}

    @Override
    public void onClick(View view) {
        // Logged in, each registered view opens its own screen; other ids do nothing.
        if(AppData.userSession.isLoggedIn()){
            switch (view.getId()) {
                case R.id.rl_mine_team://我的团队
                    openActivity(TeamActivity.class);
                    break;
                case R.id.rl_mine_friendlists://我的好友
                    openActivity(FriendListActivity.class);
                    break;
                case R.id.rl_mine_invite://邀请朋友
                    openActivity(InviteActivity.class);
                    break;
                case R.id.rl_mine_commission://我的佣金
                    openActivity(CommissionActivity.class);
                    break;
                case R.id.rl_mine_wallet://我的钱包
                    openActivity(WalletActivity.class);
                    break;
                case R.id.rl_mine_customer_management://客户管理
                    openActivity(CustomerManagerActivity.class);
                    break;
                case R.id.rl_mine_user_info://我的资料
                    openActivity(InformationActivity.class);
                    break;

                case R.id.btn_mine_login://注册/登录按钮
                    openActivity(LoginActivity.class);
                    break;

                case R.id.iv_my_publish://我的发表
                    openActivity(MyPublishActivity.class);
                    break;
                case R.id.iv_my_collection://我的收藏
                    openActivity(MyCollectionActivity.class);
                    break;
                case R.id.iv_my_comment://我的点评
                    openActivity(MyCommentActivity.class);
                    break;

                case R.id.iv_mine_setting://设置界面
                    openActivity(SettingActivity.class);
                    break;
                case R.id.rl_mine_information://通知与消息
                    openActivity(NotificationAndMessageActivity.class);
                    break;
                default:
                    break;
            }
        }else{
            // Logged out, only the settings icon opens its screen, and every other registered view
            // sends the user to log-in.
            switch (view.getId()) {
                case R.id.iv_mine_setting://设置界面
                    openActivity(SettingActivity.class);
                    break;
                default:
                    openActivity(LoginActivity.class);
                    break;
            }

        }
    }
	/**
	 * MineCountersCallback turns the reply into messageCount and redraws the message badge.
	 */
	private void loadCounters(){
		SystemNoticeQuery notices = new SystemNoticeQuery();
		PostQueryTask.QueryCallback callback = new MineCountersCallback(MineFragment.this);
		new PostQueryTask<>(callback).execute(notices);
	}
	
	/**
	 * Sends the stored token; MineUserInfoCallback stores the reply in userInfo and calls
	 * refreshUserInfo.
	 */
	private void loadUserInfo(){
		GetMoodAndBonusQuery bonus = new GetMoodAndBonusQuery(AppData.getToken());
		PostQueryTask.QueryCallback callback = new MineUserInfoCallback(MineFragment.this);
		new PostQueryTask<>(callback).execute(bonus);
	}
	
	/**
	 * MineFriendsCallback copies the reply's unread number into friendRequestCount and redraws the
	 * friend badge.
	 */
	private void loadFriends(){
		GetNewFriendsListQuery friends = new GetNewFriendsListQuery();
		PostQueryTask.QueryCallback callback = new MineFriendsCallback(MineFragment.this);
		new PostQueryTask<>(callback).execute(friends);
	}
	
	
	/**
	 * Does nothing until a reply has set userInfo. Moods are saved as fans, which onResume reads
	 * back through UserSession.getFans.
	 */
	final void refreshUserInfo(){
		if(userInfo != null){
			bonusView.setText(userInfo.getBonus());
			moodView.setText("" + userInfo.getMoods());
			UserSession.saveBonus(userInfo.getBonus());
			UserSession.saveFans(userInfo.getMoods() + "");
		}
	}
	

	/**
	 * Zero or less removes the badge. Otherwise the badge is removed and re-added, because adding
	 * a view that still has a parent throws, while removing a detached one has no effect. For
	 * example, messageCount 5 shows 5 to the right of the information icon.
	 */
	final void updateMessageBadge(){
		if(messageCount<=0){
			informationLayout.removeView(messageBadge);
		}
		else{
			informationLayout.removeView(messageBadge);
			messageBadge.setBadgeCount(messageCount);
			RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			relParam.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_information);
			relParam.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_mine_information);
			informationLayout.addView(messageBadge, relParam);
		}
	}
	
	/**
	 * Same pattern for friendRequestCount, placing the badge right of the friend list text and
	 * aligned with its top.
	 */
	final void updateFriendBadge(){
		if(friendRequestCount<=0){
			friendListLayout.removeView(friendListBadge);
		}
		else{
			friendListLayout.removeView(friendListBadge);
			friendListBadge.setBadgeCount(friendRequestCount);
			RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			relParam.addRule(RelativeLayout.RIGHT_OF, R.id.tv_friendList);
			relParam.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_friendList);
			friendListLayout.addView(friendListBadge, relParam);
		}
	}
	
	/**
	 * Builds an explicit intent from the host activity with no extras and starts it from the
	 * fragment.
	 */
	protected void openActivity(Class<?> pClass){
		Intent intent = new Intent();
		intent.setClass(mainActivity, pClass);
		startActivity(intent);
	}

	/**
	 * Left empty; this fragment loads its data in onResume.
	 */
	@Override
	protected void loadData() {
		
		
	}


	
}
