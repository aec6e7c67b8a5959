/*
 * Shows one offline activity's details in a WebView inside a pull-to-refresh scroll view, with a
 * button to join or cancel. onCreate reads the activity id, builds the views, then calls
 * loadDetails. loadDetails runs a GetOfflineActivityContentQuery in a PostQueryTask whose
 * AreaDetailsCallback receives this activity. refreshJoinButton then draws whatever activityDetail
 * holds: the title, the page and the button text.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseWebViewActivity;
import cn.talvirix.sse309.hdd.model.ProjectInfo;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetOfflineActivityContentQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 地区活动详情页面
 */
public class OfflineActivityAreaDetailsActivity extends BaseWebViewActivity {

	private static final int REQUEST_CODE = 1;

	public static final String EXTRA_ACTIVITY_ID = "activityId";
	private static final String VALUE_FALSE = "0";
	private static final String VALUE_TRUE = "1";

	/**
	 * Read with Bundle.getInt, so a missing extra gives 0.
	 */
	int activityId;
	/**
	 * Empty placeholder until a load result is stored here; refreshJoinButton reads from it.
	 */
	ProjectInfo activityDetail;
	Button joinButton;
	PullToRefreshScrollView refreshScrollView;
	CustomErrorInfoView errorView = null;
	Boolean isLoading = false;
	/**
	 * Chooses the flag sent with the query: true sends "1" and false sends "0". It starts true, so
	 * the first load sends "1".
	 */
	Boolean isJoinAction = true;

	private WebView webView;
	private WebSettings webSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_area_details);
		// Shown until the loaded activity's title replaces it.
		getTitleView().setText("活动详情");

		loadArguments();
		initViews();
		loadDetails();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 加载传递过来的参数
	 */
	private void loadArguments() {
		activityId = getIntentExtras().getInt(EXTRA_ACTIVITY_ID);
		activityDetail = new ProjectInfo();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {

		// 初始化参与活动按钮
		joinButton = (Button) findViewById(R.id.btn_joinActivity);
		joinButton.setOnClickListener(new OfflineAreaCollectListener(this));

		// 初始化刷新控件
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		refreshScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScrollView.setOnRefreshListener(new AreaDetailsRefreshListener(this));

		// 设置错误控件
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new AreaDetailsClickListener(this));

		// 初始化WebView控件
		webView = (WebView) findViewById(R.id.wv_adDetails);
		// Pages can call this object from JavaScript under the name imagelistner, which works only
		// because JavaScript is enabled below.
		webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
		webView.setWebViewClient(new MyWebViewClient());
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setBlockNetworkImage(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

	}

	/**
	 * 加载数据
	 */
	final void loadDetails() {

		// 未处于加载状态时显示加载视图
		if (!isLoading) {
			// The scroll view is hidden behind the loading view only when no load is flagged as in
			// progress; during a refresh the current content stays visible.
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshScrollView.setVisibility(View.GONE);

		}

		PostQueryTask queryTask = new PostQueryTask<>(new AreaDetailsCallback(this));

		// 根据isJoinAction传入不同的参数
		if (isJoinAction)
			queryTask.execute(new ApiRequest[]{new GetOfflineActivityContentQuery(String.valueOf(activityId), VALUE_TRUE)});
		else
			queryTask.execute(new ApiRequest[]{new GetOfflineActivityContentQuery(String.valueOf(activityId), VALUE_FALSE)});
	}

	/**
	 * 刷新页面内容及参加活动按钮
	 */
	final void refreshJoinButton() {

		getTitleView().setText(activityDetail.getProjectName());
		// The projectHtml value is loaded as a URL, not as inline HTML.
		webView.loadUrl(activityDetail.getProjectHtml());

		// priceUnit holds the joined flag: 1 shows the cancel text, any other value the join text.
		if (activityDetail.getPriceUnit() == 1) {
			joinButton.setText("取消参加活动");
		} else {
			joinButton.setText("参加活动");
		}

		// Ends the pull-to-refresh gesture once the content has been redrawn.
		refreshScrollView.onRefreshComplete();
	}

	@Override
	public String getPageName() {
		return null;
	}

}
