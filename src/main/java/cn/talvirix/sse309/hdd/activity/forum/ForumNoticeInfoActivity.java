/*
 * Shows a single notice in a WebView. onCreate takes the Banner2 passed under bundleData, sets the
 * title, prepares the views and starts a notice detail query for that notice's index. loadNotice
 * puts the error view into its loading state and hides the content. showNotice then reads
 * noticeResult and either shows the error state or loads the notice's label as a URL into the
 * WebView.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseWebViewActivity;
import cn.talvirix.sse309.hdd.model.Banner2;
import cn.talvirix.sse309.hdd.model.Option;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.NoticeDetailQuery;
import cn.talvirix.sse309.hdd.response.NoticeDetailResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;

/**
 * Notice detail activity.
 * 
 */
public class ForumNoticeInfoActivity extends BaseWebViewActivity {
	private WebView webView;
	private WebSettings webSettings;
	private PullToRefreshScrollView refreshView;
	private CustomErrorInfoView errorView;

	private String pageName = "ForumOfficalAnnounceActivity";
	private ArrayList<String> imageUrls = new ArrayList<String>();

	private static final String BUNDLE_DATA_KEY = "bundleData";
	
	private static final int NOT_LOADED = 0;
	static final int FIRST_PAGE = 1;

	private Banner2 notice;
	
	NoticeDetailResponse noticeResult;
	int currentPage = FIRST_PAGE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forum_notice);
		Bundle extras = getIntent().getExtras();
		// The intent must carry extras holding a Banner2 under this key, or the title lookup below
		// fails.
		notice = (Banner2) extras.getSerializable(BUNDLE_DATA_KEY);
		getTitleView().setText(notice.getTitle());

		 // initWebView finds errorView and refreshView, which loadNotice uses at once, so it must
		 // run first.
		 initWebView();

		 loadNotice();
	}

	/**
	 * 执行网络查询
	 */
	final void loadNotice() {
		errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		refreshView.setVisibility(View.GONE);
		PostQueryTask<NoticeDetailResponse> task = 
				new PostQueryTask<NoticeDetailResponse>(
						new NoticeResultHandler(this));
		// Requests page currentPage, which starts at FIRST_PAGE, of the notice with this index.
		task.execute(new NoticeDetailQuery(notice.getIndex(), currentPage));
	}
	
	/**
	 * 执行公告接口后，显示公告信息
	 */
	final void showNotice() {
		// A null result shows the error state and keeps the content hidden.
		if (noticeResult == null) {
			errorView.setState(CustomErrorInfoView.ViewState.ERROR);
			refreshView.setVisibility(View.GONE);
		} else {
			errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			refreshView.setVisibility(View.VISIBLE);
			Option noticeDetail = noticeResult.getNotice();
			// The notice's label is used as the address to load.
			webView.loadUrl(noticeDetail.getLabel());
			getTitleView().setText(notice.getTitle());
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView() {
        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
        refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // Nothing reloads on a pull here, so pulling is off rather than left spinning.
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);

		errorView.setOnClickListener(new NoticeRefreshClickListener(this));
        
		webView = (WebView) findViewById(R.id.wv_notice_detail);
		// Pages loaded here can reach the JavascriptInterface object under the name imagelistner;
		// JavaScript is enabled below so they can call it.
		webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
		webView.setWebViewClient(new MyWebViewClient());

		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setBlockNetworkImage(false);
		// SINGLE_COLUMN lays page content out to fit the view width.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	@Override
	public String getPageName() {
		return pageName;
	}
}
