/*
 * Shows one current-affairs news item in a WebView inside a pull-to-refresh scroll view, with
 * collect and share buttons in the title bar. onCreate reads the news id from the intent extras,
 * wires up the views, then calls loadNews. loadNews sends a NewsContentQuery for that id through a
 * PostQueryTask whose callback is a NewsDetailCallback built with this activity. showNews then
 * reads newsDetail to pick the collect icon and load the item's page URL. Each listener and
 * callback object is constructed with this activity as its argument.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseWebViewActivity;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.NewsContentQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class CurrentAffairsNewsDetailsActivity extends BaseWebViewActivity {

    private static final String TAG = "CurrentAffairsNewsDetailsActivity";
    /**
     * showNews compares the news item's registerStatus with this value: 1 shows the collect_on
     * icon, and any other value shows collect_off.
     */
    private static final int COLLECTED = 1;
    /**
     * Sent as the second NewsContentQuery argument while collectFlag is true; VALUE_FALSE is sent
     * when it is false.
     */
    private static final String VALUE_TRUE = "1";
    private static final String VALUE_FALSE = "0";

    Button collectButton;
    Button shareButton;
    CustomErrorInfoView errorView = null;

    PullToRefreshScrollView refreshScrollView;
    private WebView webView;
    private WebSettings webSettings;

    int newsId;
    /**
     * While false, loadNews switches the error view to its full-screen LOADING state and hides the
     * scroll view; when true, a reload leaves the current content visible.
     */
    Boolean loaded = false;
    Company newsDetail;
    Boolean collectFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs_news_details);
        getTitleView().setText("时政要闻");
        // The order matters: initData sets newsId before loadNews sends it, and initViews creates
        // errorView and refreshScrollView before loadNews uses them.
        initData();
        initViews();
        loadNews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Bundle.getInt returns 0 when the key is absent, so a missing extra requests news id "0".
        newsId = getIntentExtras().getInt("newsId");
        newsDetail = new Company();
    }

    private void initViews() {
        collectButton = getExtrasButton1();
        collectButton.setVisibility(View.VISIBLE);
        collectButton.setBackgroundResource(R.drawable.collect_off);
        collectButton.setOnClickListener(new CollectClickListener(this));

        shareButton = getExtrasButton2();
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setBackgroundResource(R.drawable.share);
        shareButton.setOnClickListener(new ShareClickListener(this));

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // Only a pull down from the top starts a refresh; pulling up at the bottom does nothing.
        refreshScrollView.setMode(Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new NewsDetailRefreshListener(this));

        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
        errorView.setOnClickListener(new NewsDetailRetryListener(this));

        webView = (WebView) findViewById(R.id.wv_newsDetails);
        // Exposes a Java object to the page's script under the name imagelistner; it is reachable
        // only because JavaScript is enabled a few lines below.
        webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        webView.setWebViewClient(new MyWebViewClient());
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    final void loadNews() {
        if (!loaded) {
            errorView.setState(ViewState.LOADING);
            refreshScrollView.setVisibility(View.GONE);
        }
        PostQueryTask queryTask = new PostQueryTask<>(new NewsDetailCallback(this));
        // The id is sent as text, e.g. 42 becomes "42", paired with "1" or "0" depending on
        // collectFlag.
        if (collectFlag) {
            queryTask.execute(new ApiRequest[]{new NewsContentQuery(String.valueOf(newsId), VALUE_TRUE)});
        } else {
            queryTask.execute(new ApiRequest[]{new NewsContentQuery(String.valueOf(newsId), VALUE_FALSE)});
        }

    }

    final void showNews() {
        if (newsDetail.getRegisterStatus() == COLLECTED) {
            collectButton.setBackgroundResource(R.drawable.collect_on);
        } else {
            collectButton.setBackgroundResource(R.drawable.collect_off);
        }
        webView.loadUrl(newsDetail.getWebsite());
        // Stops the pull-to-refresh indicator right after loadUrl is called, without waiting for
        // the page to finish loading.
        refreshScrollView.onRefreshComplete();
    }

    @Override
    public String getPageName() {
        return null;
    }

}
