/*
 * Search screen for posts by title. Typing in the keyword field, or tapping the error view, leads
 * to searchFeeds. That method puts the screen in its loading state, clears the shared feed list
 * and starts a SearchFeedQuery whose callback fills the results. The feeds list is shared with the
 * adapter, so results added to it appear once the adapter is notified. Tapping a result is handled
 * by FeedItemClickListener, and the cancel text closes the screen through CloseClickListener.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.ForumDecentingAdapter;
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SearchFeedQuery;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ForumSearchFeedActivity extends Activity {
    public SwipeBackLayout swipeBackLayout;
    ForumDecentingAdapter adapter;
    ClearEditText keywordEditText;
    CustomErrorInfoView errorView;
    private TextView cancelView;
    ArrayList<ImageInfo> feeds;
    LinearLayout footerView;
    PullToRefreshListView pullRefreshListView;
    ListView listView;
    TextView footerText;

    /**
     * feedId key
     */
    private static final String feedIdKey = "feedId";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_template);
        // A transparent window background and no decor background let the swipe-back layout show
        // what lies underneath while the page is dragged.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackground(null);
        overridePendingTransition(R.anim.activity_ani_enter, 0);
        // Inflated without a parent; attachToActivity places it in this activity's window.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
                R.layout.swipe_back_layout, null);
        swipeBackLayout.attachToActivity(this);
        initViews();
        bindListeners();
    }

    private void initViews() {
        pullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_search);
        // Pull-to-refresh is switched off, so the list only changes through searchFeeds.
        pullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = pullRefreshListView.getRefreshableView();

        keywordEditText = (ClearEditText) findViewById(R.id.cet_keyword);
        keywordEditText.setHint("请输入帖子标题");

        cancelView = (TextView) findViewById(R.id.tv_cancel);

        // The adapter holds this same list, so searchFeeds and its callback change the list's
        // contents and never replace the list.
        feeds = new ArrayList<ImageInfo>();
        adapter = new ForumDecentingAdapter(this, feeds);
        listView.setAdapter(adapter);

        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);

        initFooter();
    }

    private void bindListeners() {
        // Tapping the error view runs the search again, which also serves as the retry after a
        // failure.
        errorView.setOnClickListener(new SearchClickListener(this));
        cancelView.setOnClickListener(new CloseClickListener(this));
        keywordEditText.addTextChangedListener(new SearchTextWatcher(this));
        listView.setOnItemClickListener(new FeedItemClickListener(this));
    }

    /**
     * Starts target from this activity, copying bundle into the intent only when it is not null.
     */
    protected void launchActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(ForumSearchFeedActivity.this, target);
        startActivity(intent);
    }

    /**
     * Inflated without a parent and not attached here; code that adds it to the list is expected
     * to be the one that reaches into footerText.
     */
    private void initFooter() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (LinearLayout) inflater.inflate(R.layout.include_footer_template, null, false);
        footerView.setClickable(false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
    }

    final void searchFeeds(String keyword) {
        //如果关键字为空，则弹出提示框 (before the loading state, which only a reply would clear)
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(ForumSearchFeedActivity.this, "关键字不可为空");
            return;
        }
        // The footer is removed only when the list reports more than one footer view.
        if (listView.getFooterViewsCount() > 1) {
            listView.removeFooterView(footerView);
        }
        // The error view enters its loading state and the list is hidden until the callback
        // decides what to show.
        errorView.setState(CustomErrorInfoView.ViewState.LOADING);
        pullRefreshListView.setVisibility(View.GONE);
        PostQueryTask queryTask = new PostQueryTask(new SearchFeedQueryCallback(this));
        // Old results are cleared before the request is sent, so a new search never mixes with the
        // previous one.
        feeds.clear();
        // The keyword goes through ForumFormalPublishActivity.encodeUtf8 before it is placed in
        // the request.
        queryTask.execute(new ApiRequest[]{new SearchFeedQuery(ForumFormalPublishActivity.encodeUtf8(keyword))});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation in place of the default transition.
        overridePendingTransition(0, R.anim.activity_ani_exist);
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the same exit animation for every call to finish.
        overridePendingTransition(0, R.anim.activity_ani_exist);
    }


}
