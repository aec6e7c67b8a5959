/*
 * Shows one casual forum post and its comments in a pull-to-refresh list. onCreate builds the
 * views, binds listener classes that hold this activity, and calls loadData, which sends a
 * FeedDetailQuery for feedId whose result goes to a CasualInfoResultHandler. updateUi renders
 * detailResponse into the comment list and the post header. The flags isRefreshing and
 * isLoadingMore are shared with the listeners: they decide whether the full loading screen is
 * shown and whether comments are replaced or appended.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.ForumCommentAdapter;
import cn.talvirix.sse309.hdd.adapter.NetworkImageWallAdapter;
import cn.talvirix.sse309.hdd.cache.MemoryImageCache;
import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Shop;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.FeedDetailQuery;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse;
import cn.talvirix.sse309.hdd.util.DateUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.DialogHelper;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

// 论坛普通详情页面
public class ForumCasualInfoActivity extends BaseActivity {
	private static final int PAGE_START = 0;
	private static final int MODE_INITIAL = 1;
	private static final int MODE_LOAD_MORE = 1;
	private static final int TYPE_FEED = 1;
	private static final int TYPE_CASUAL = 2;
	private static final String EXTRA_FEED_ID = "feedId";
	private static final int IMAGE_SIZE=100;
	private String pageName = "ForumCasualInfoActivity";

	private LinearLayout footerView;
	private TextView footerText;
	private TextView contentView;
	private TextView authorView;
	private NetworkImageView authorPortrait;
	private TextView viewCountView;
	private TextView updateTimeView;
	private LinearLayout headerView;
	private GridView imageGrid;
	private RequestQueue requestQueue;
	private cn.talvirix.sse309.hdd.adapter.NetworkImageWallAdapter imageAdapter;
	TextView commentCountView;
	PullToRefreshListView refreshList;
	EditText commentEdit;
	Button sendButton;
	private TextView emptyView;
	private Button shareButton;
	private Button commentButton;
	Button collectButton;

	ArrayList<Banner> comments = new ArrayList<Banner>();
	ArrayList<ImageRef> images;
	ListView listView;
	ForumCommentAdapter commentAdapter;
	ViewSwitcher footerSwitcher;
	/**
	 * Static, so every instance of this activity shares the view set by the most recent initViews.
	 * loadData and bindListeners both use it.
	 */
	public static CustomErrorInfoView errorView = null;
	Shop detail;
	FeedDetailResponse detailResponse;
	int pageIndex = PAGE_START;
	int feedId = -1;
	static Boolean isSendingComment = false;
	InputMethodManager inputManager;

	/**
	 * Starts at MODE_INITIAL (1), and updateUi refills the header only while this is non-zero.
	 */
	int showHeader = MODE_INITIAL;
	Boolean isRefreshing = false;
	Boolean isLoadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_casual_info);
		requestQueue = Volley.newRequestQueue(this);
		Bundle extras = getIntentExtras();
		// Bundle.getInt returns 0 when the extra is missing, so the initial -1 is replaced either
		// way.
		feedId = extras.getInt(EXTRA_FEED_ID);
		// initViews must run before bindListeners and loadData, which use the views and errorView
		// it looks up.
		initViews();
		bindListeners();
		showHeader = MODE_INITIAL;
		pageIndex = PAGE_START;
		loadData(MODE_INITIAL, pageIndex);
	}

	// 加载数据
	void loadData(int showHeaderMode, int pageIndex) {
		// Only a first load or a reload, with neither flag set, swaps the list for the full-screen
		// loading state. Pulls keep the list on screen.
		if (!isRefreshing && !isLoadingMore) {
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshList.setVisibility(View.GONE);
		}
		// The result is delivered to CasualInfoResultHandler, not returned here.
		PostQueryTask postTask = new PostQueryTask<>(
				new CasualInfoResultHandler(this));
		System.out.println("casualId:" + feedId);
		postTask.execute(new ApiRequest[]{new FeedDetailQuery(TYPE_CASUAL, feedId,
				showHeaderMode, pageIndex)});
	}

	// 刷新Ui
	final void updateUi() {
		// Load-more appends to the existing comments, and any other load replaces them.
		if (!isLoadingMore) {
			comments.clear();
		}
		detail = detailResponse.getDetail();
		comments.addAll(detail.getBanners());
		// A response with fewer than 10 comments is taken to mean that no further page exists.
		int commentsCount = detail.getBanners().size();
		// A footer count of 1 means footerView is not attached and 2 means it is, so it is added
		// or removed only once. Example: a page of 4 comments with no footer adds it with the
		// no-more text and allows only pull-down. A later page of 10 removes it and allows both
		// directions.
		if (commentsCount < 10 && listView.getFooterViewsCount() == 1) {
			if (commentsCount == 0) {
				footerText.setText("该帖子暂时还没有评论...");
			} else {
				footerText.setText("没有更多评论了...");
			}
			listView.addFooterView(footerView);
			refreshList.setMode(Mode.PULL_FROM_START);
		} else if (commentsCount < 10 && listView.getFooterViewsCount() == 2) {
			if (commentsCount == 0) {
				footerText.setText("该帖子暂时还没有评论...");
			} else {
				footerText.setText("没有更多评论了...");
			}
		} else if (commentsCount >= 10 && listView.getFooterViewsCount() == 2) {
			listView.removeFooterView(footerView);
			refreshList.setMode(Mode.BOTH);
		}
		commentAdapter.notifyDataSetChanged();
		// A rank of 1 shows the collected icon, and any other value shows the uncollected one.
		if (detailResponse.getDetail().getRank()==1) {
			collectButton
					.setBackgroundResource(R.drawable.collected);
		}else {
			collectButton
					.setBackgroundResource(R.drawable.uncollect);
		}
		// Shows the number of comments loaded so far, not a server-side total.
		commentCountView.setText(comments.size() + "");
		// Ends the pull indicator whether the load came from pull-down or pull-up.
		refreshList.onRefreshComplete();
		if (showHeader != 0) {
			getTitleView().setText(detail.getTitle());
			authorPortrait
					.setDefaultImageResId(R.drawable.default_user_portrait);
			authorPortrait
			.setErrorImageResId(R.drawable.default_user_portrait);
			// buildUrl is given IMAGE_SIZE (100). The default portrait shows while loading and
			// also on error.
			String url = detail.getPrimaryItem().buildUrl(IMAGE_SIZE);
			authorPortrait.setImageUrl(url,
					new ImageLoader(requestQueue, new MemoryImageCache()));
			viewCountView
					.setText(detail.getLevel()
							+ getResources().getString(R.string.viewCount));
			updateTimeView.setText(DateUtils.formatDate(detail.getCity()));
			contentView.setText(detail.getRegion());
			authorView.setText(detail.getSubtitle());
			if (detail.getRank()==1) {
				collectButton
						.setBackground(getResources().getDrawable(R.drawable.collected));
			}
			// Clearing before addAll keeps a reloaded header from showing the images twice.
			images.clear();
			images.addAll(detail.getItems());
			imageAdapter.notifyDataSetChanged();
		}
	}

	// 初始化尾布局
	private void initFooter() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = (LinearLayout) inflater.inflate(
				R.layout.include_footer_template, null, false);
		footerView.setClickable(false);
		footerText = (TextView) footerView.findViewById(R.id.tv_footer);
	}

	// 绑定点击监听器
	private void bindListeners() {
		authorPortrait.setOnClickListener(new UserHomeClickListener2(this));
		errorView.setOnClickListener(new ReloadClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener2(this));
		collectButton.setOnClickListener(new CollectClickListener2(this));
		commentButton.setOnClickListener(new ReplyClickListener(this));
		commentEdit.setOnFocusChangeListener(new InputFocusListener2(this));
		commentEdit.setOnKeyListener(new BackKeyListener2(this));
		commentEdit.addTextChangedListener(new CountColorWatcher(this));
		sendButton.setOnClickListener(new CommentSendClickListener(this));
		refreshList.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
	}

	void hideKeyboard(View focus) {
		inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		// Only when child 1 is showing does this switch back to child 0, clear focus and hide
		// commentEdit. Otherwise only the keyboard is hidden.
		if (footerSwitcher.getDisplayedChild() == 1) {
			footerSwitcher.setDisplayedChild(0);
			commentEdit.clearFocus();
			commentEdit.setVisibility(View.GONE);
		}
	}

	void showToast(String content) {
		ToastUtil.showToast(this, content);
	}

	private void initViews() {
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		refreshList = (PullToRefreshListView) findViewById(R.id.prl_freeChatInfo);
		refreshList.setMode(Mode.BOTH);
		// listView must be set before initHeader, which adds the header to it.
		listView = refreshList.getRefreshableView();
		shareButton = (Button) findViewById(R.id.btn_share);
		commentButton = (Button) findViewById(R.id.btn_comment);
		collectButton = (Button) findViewById(R.id.btn_collect);
		initHeader();
		initFooter();
		// The adapter is set after initHeader adds the header, the order that older ListView
		// versions require for addHeaderView.
		commentAdapter = new ForumCommentAdapter(this, comments);
		listView.setAdapter(commentAdapter);
		footerSwitcher = (ViewSwitcher) this
				.findViewById(R.id.casual_detail_foot_viewswitcher);
		commentEdit = (EditText) this
				.findViewById(R.id.casual_detail_foot_editer);
		sendButton = (Button) this.findViewById(R.id.casual_detail_foot_btn);
		errorView = (CustomErrorInfoView) this.findViewById(R.id.error_view);
	}

	// 初始化头布局
	private void initHeader() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.include_activity_forum_casual_info_header, null,
				false);
		imageGrid = (GridView) headerView.findViewById(R.id.gv_images);
		images = new ArrayList<ImageRef>();
		imageAdapter = new NetworkImageWallAdapter(this,
				images);
		
		imageGrid.setAdapter(imageAdapter);
		headerView.findViewById(R.id.max_image_num_tip).setVisibility(View.GONE);
		authorPortrait = (NetworkImageView) headerView
				.findViewById(R.id.niv_authorPortrait);
		viewCountView = (TextView) headerView.findViewById(R.id.tv_viewCount);
		updateTimeView = (TextView) headerView
				.findViewById(R.id.tv_updateTime);
		contentView = (TextView) headerView.findViewById(R.id.tv_content);
		authorView = (TextView) headerView.findViewById(R.id.tv_author);
		commentCountView = (TextView) headerView
				.findViewById(R.id.tv_commentNum);
		

		listView.addHeaderView(headerView);
	}

	// 显示删除确认对话框
	final void showDeleteConfirm(final int feedCommentId,final int deleteType) {
		// The comment id and delete type go to DeleteCommentConfirmListener, which handles the
		// dialog's confirm action.
		DialogHelper.showAlertDialog(this, "提示",
				"您确认要删除该评论吗？", new DeleteCommentConfirmListener(this,
						deleteType, feedCommentId), null, true).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (requestQueue != null) {
			// Stopping the queue halts its dispatcher threads when the screen closes.
			requestQueue.stop();
		}
	}

	@Override
	public String getPageName() {
		return pageName;
	}
}
