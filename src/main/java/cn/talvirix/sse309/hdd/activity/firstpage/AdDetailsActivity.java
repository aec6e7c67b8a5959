/*
 * Displays an advertisement page in a WebView inside a pull-to-refresh scroll view. onCreate reads
 * the URL from the "ad_link_url" extra, sets up the views, then calls loadAd. With a network,
 * loadAd shows the content and loads the URL. Without one, it hides the content and puts the error
 * view in its error state. On both paths it ends any running refresh animation.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseWebViewActivity;
import cn.talvirix.sse309.hdd.common.NetworkMonitor;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 广告页面
 * 
 */
public class AdDetailsActivity extends BaseWebViewActivity {
	private final static String TAG = AdDetailsActivity.class
			.getSimpleName();
	private String adLinkUrl;
	private WebView wv_adDetails;
	private WebSettings webSettings;
	private PullToRefreshScrollView refreshScrollView;
	private CustomErrorInfoView errorView = null;
	Boolean pageLoaded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_details);
		getTitleView().setText("广告详情");
		// Must run before loadAd, which loads adLinkUrl. If the extra is missing, getString leaves
		// adLinkUrl null.
		readAdLinkUrl();
		// Must run before loadAd, which uses the scroll view, error view and WebView looked up
		// here.
		initViews();
		loadAd();
	}
	
	private void readAdLinkUrl() {
		Bundle bundle = getIntentExtras();
		adLinkUrl = bundle.getString("ad_link_url");
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScrollView
				.setOnRefreshListener(new AdDetailsRefreshListener(this));
		
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new AdDetailsClickListener(this));
		
		// 加载WebView
		wv_adDetails = (WebView) findViewById(R.id.wv_adDetails);
		webSettings = wv_adDetails.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}
	
	protected void loadAd() {
		if (NetworkMonitor.getInstance().isNetworkAvailable()) {
			refreshScrollView.setVisibility(View.VISIBLE);
			errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			wv_adDetails.loadUrl(adLinkUrl);
		} else {
			refreshScrollView.setVisibility(View.GONE);
			errorView.setState(CustomErrorInfoView.ViewState.ERROR);
		}
		// Runs on both paths, so a pull-to-refresh started by the user always stops animating.
		refreshScrollView.onRefreshComplete();
	}
	
	@Override
	public String getPageName() {
		return null;
	}
}
