/*
 * Shows the detail page of one forum post: a header with author, description, price, zones, a
 * salary block and contact details, above a pull-to-refresh list of replies. onCreate builds the
 * views, attaches listener objects, then calls loadData with the post id from the intent extras,
 * and the query task reports to a callback holding this activity. refreshUI reads the response
 * from dataStore, which this class never assigns, so it must be set before refreshUI runs. The
 * loading and refreshing flags, firstLoad, pageOffset and the replies list are package-visible
 * state shared with those listener and callback classes.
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

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.ForumCommentAdapter;
import cn.talvirix.sse309.hdd.adapter.NetworkImageWallAdapter;
import cn.talvirix.sse309.hdd.cache.MemoryImageCache;
import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.model.Contract;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.FeedDetailQuery;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse2;
import cn.talvirix.sse309.hdd.util.DateUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UnitConverter;
import cn.talvirix.sse309.hdd.view.DialogHelper;
import cn.talvirix.sse309.view.CustomErrorInfoView;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ForumFormalInfoActivity extends BaseActivity{
	private static final String BUNDLE_DATA_KEY = "bundleData";
	private static final int DELETE_DIALOG = 1;
	
	private static final int PORTRAIT_SIZE = 100;
	private static final int QUERY_TYPE = 1;
	private static final int TYPE_SUPPLY = 1;
	private static final int FIRST_LOAD = 1;
	private static final int TYPE_NONE = 0;
	private static final int TYPE_DEFAULT = 0;
	
	/**
	 * Assigned in initViews. loadData and bindListeners depend on initViews having run first.
	 */
	public CustomErrorInfoView errorView = null;
	static Boolean sReloadFlag = false;
	
	PullToRefreshListView refreshListView;
	
	ListView listView;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private TextView footerTextView;
	/**
	 * Holds the latest response; refreshUI dereferences it and its detail without null checks.
	 */
	FeedDetailResponse2 dataStore;
	private NetworkImageView authorPortrait;
	private TextView viewCountView, updateTimeView, descriptionView, authorView,
	priceView, priceUnitView, firstZoneView, secondZoneView, industryView, secondProductView, // Basic attributes
	phoneView, emailView, wechatView, // Contact info
	/** Salary and reward */
	salaryView, salaryRatioView, salaryPayTimeView, salaryStandardView;
	private Button supplyDemandButton, shareButton, commentButton;
	Button collectButton;
	TextView commentNum;
	ViewSwitcher commentSwitcher;
	EditText commentEditText;
	Button commentSendButton;
	InputMethodManager inputMethodManager;
	private LinearLayout salaryLayout;
	
	/**
	 * The imageGridView and imageAdapter manage the images
	 */
	private GridView imageGridView;
	private NetworkImageWallAdapter imageAdapter;
	
	
    ForumCommentAdapter commentAdapter;
    ArrayList<ImageRef> imageUrls; 	// images only
    
    private RequestQueue requestQueue;
    int feedId;
    /**
     * Sent as the hasBannerData argument of the query and tested in refreshUI: any nonzero value
     * makes refreshUI rebuild the header, while zero updates only the replies.
     */
    int firstLoad;
    int pageOffset;
    
    private String TAG = "ForumFormalInfoActivity";    
    Contract forumInfo = new Contract();
    ArrayList<Banner> replies = new ArrayList<Banner>();
    /**
     * When either flag is true, loadData leaves the list on screen instead of showing the loading
     * state; refreshing also keeps refreshUI from clearing replies, so a received page is
     * appended.
     */
    Boolean loading = false;
    Boolean refreshing = false;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_forum_formal_info);
		
        requestQueue = Volley.newRequestQueue(this);
        initViews();
        bindListeners();
        
        // The post id comes from the launching intent, and the first query starts at offset 0 with
        // firstLoad set so the header gets filled.
        feedId = getIntentExtras().getInt("feedId");
    	firstLoad = FIRST_LOAD; // One means true
    	pageOffset = 0;  
        loadData(QUERY_TYPE, feedId, firstLoad, pageOffset);
	}
	
	/**
	 * Only when neither flag is set does the error view switch to its loading state with the list
	 * hidden; pull-to-refresh and paging keep the list visible while the task runs.
	 */
	void loadData(int type, int forumId, int hasBannerData, int pageOffset) {
		if (!loading && !refreshing) {
			errorView.setState(ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}
		new PostQueryTask<>(new ForumInfoQueryCallback(this)).execute(new FeedDetailQuery(
				QUERY_TYPE, forumId, hasBannerData, pageOffset));
	}
	
	final void refreshUI() {
		if(!refreshing){
			// Outside a refresh the list is rebuilt from this response alone; during one, the new
			// page is added after the replies already shown.
			replies.clear();
		}
		forumInfo = dataStore.getDetail();
		replies.addAll(forumInfo.getItems());
		// With no replies a single placeholder Banner, holding empty strings and an image size of
		// -1, fills the list so it has one row, and the count shows 0 rather than the list size of
		// 1.
		if (replies.size() == 0) {
			Banner temp = new Banner();
			temp.setLink("");
			temp.setThumbUrl("");
			temp.setTitle("");
			ImageRef tempImageRef = new ImageRef();
			tempImageRef.setPrefix("");
			tempImageRef.setSuffix("");
			tempImageRef.setSize(-1);
			temp.setItem(tempImageRef);
			replies.add(temp);
			commentNum.setText("0");
		} else
			commentNum.setText(replies.size() + "");
		// The size of the page just received decides the end of the list: fewer than 10 means no
		// further page.
		int sizeTemp = forumInfo.getItems().size();
		// footerLayout is present exactly when the footer count is 2, so these checks never add it
		// twice or remove it when absent. Example: a page of 7 replies with a count of 1 adds the
		// footer and allows pulling only from the start; a later page of 10 with a count of 2
		// removes it and re-enables pulling from both ends.
		if(sizeTemp < 10 && listView.getFooterViewsCount() == 1) {
			footerTextView.setText("没有更多评论了...");
			listView.addFooterView(footerLayout);
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else if(sizeTemp >= 10 && listView.getFooterViewsCount() == 2) {
			listView.removeFooterView(footerLayout);
			refreshListView.setMode(Mode.BOTH);
		}
		commentAdapter.notifyDataSetChanged();
		// A sequence of 1 marks the post as collected; any other value shows the uncollected
		// background.
		if(dataStore.getDetail().getSequence() == 1) {
			collectButton.setBackgroundResource(R.drawable.collected);
		} else {
			collectButton.setBackgroundResource(R.drawable.uncollect);
		}
		refreshListView.onRefreshComplete();
		// Header fields are written only on loads with firstLoad nonzero, so paging through
		// replies leaves the header untouched.
		if (firstLoad != 0) {
			imageUrls.clear();
			imageUrls.addAll(forumInfo.getImages());
			imageAdapter.notifyDataSetChanged();
			// Information about the author
			authorPortrait.setDefaultImageResId(R.drawable.default_user_portrait);
			authorPortrait.setErrorImageResId(R.drawable.default_user_portrait);
			// The portrait URL is built for size 100; a new ImageLoader and MemoryImageCache are
			// created on each pass, sharing only the activity's request queue.
			String url = forumInfo.getImage().buildUrl(PORTRAIT_SIZE);
			authorPortrait.setImageUrl(url,
					new ImageLoader(requestQueue, new MemoryImageCache()));
			// Information about the forum
			getTitleView().setText(forumInfo.getRegion());
			descriptionView.setText(forumInfo.getContact());
			viewCountView.setText(forumInfo.getStage() + getResources().getString(R.string.viewCount));
			updateTimeView.setText(DateUtils.formatDate(forumInfo.getDescription()));
			authorView.setText(forumInfo.getAddress());
			// Only a quantity of 1 fills the salary block; any other value hides the whole salary
			// layout.
			if (forumInfo.getQuantity() == TYPE_SUPPLY) {
				salaryView.setText(getResources().getString(R.string.price) + forumInfo.getTitle() + "元");
				salaryRatioView.setText(getResources().getString(R.string.salaryRatio) + forumInfo.getSubtitle() + "%");
				// Durations 6 to 10 map to paymentTypes indexes 0 to 4, e.g. a duration of 8 picks
				// index 2, while a duration of 12 gives index 6, which is out of range and shows
				// 暂无.
				int paymentTypeNum = forumInfo.getDuration() - 6;
				String payementType;
				if (paymentTypeNum >= 0 && paymentTypeNum <= 4) {
					payementType = Contract.paymentTypes[paymentTypeNum];
				} else {
					payementType = "暂无";
				}
				salaryStandardView.setText(getResources().getString(R.string.salary_standard) + payementType);
				salaryPayTimeView.setText(getResources().getString(R.string.salary_pay_time) 
						+ forumInfo.getPeriod() + "天");
			} else {
				salaryLayout.setVisibility(View.GONE);
			}
			// Contact information
			phoneView.setText(getResources().getString(R.string.phone_text) + forumInfo.getPhone());
			// An empty email or website shows 暂无 instead; the website value is the one displayed
			// in the wechat view.
			String temp = forumInfo.getEmail().equals("") ? "暂无" : forumInfo.getEmail();
			emailView.setText(getResources().getString(R.string.email_text) + temp);
			temp = forumInfo.getWebsite().equals("") ? "暂无" : forumInfo.getWebsite();
			wechatView.setText(getResources().getString(R.string.wechat_text) + temp);
			
			// Quantity 1 shows the supply icon and 2 the requirement icon; other values leave the
			// button background unchanged.
			if (forumInfo.getQuantity() == TYPE_SUPPLY) {
				supplyDemandButton.setBackground(getResources().getDrawable(R.drawable.activity_forum_formal_info_header_supply));
			} else if (forumInfo.getQuantity() == 2) {
				supplyDemandButton.setBackground(getResources().getDrawable(R.drawable.activity_forum_formal_info_header_requirement));
			}
			priceView.setText(forumInfo.getCode()+"");
			priceUnitView.setText(UnitConverter.getUnitName(forumInfo.getFlag()));
			
			// kind, level, score and secondProduct are ids resolved to names by setAreaText.
			setAreaText(firstZoneView, forumInfo.getKind());
			setAreaText(secondZoneView, forumInfo.getLevel());
			setAreaText(industryView, forumInfo.getScore());
			setAreaText(secondProductView, forumInfo.getSecondProduct());
			
		}
	} 
	
	/**
	 * Ids of zero or below show 暂无; a positive id is looked up in AppData.filterItemsById and its
	 * item's name is shown.
	 */
	private void setAreaText(TextView view, int id) {
		if (id > 0) {
			view.setText(AppData.filterItemsById.get(id).getName());
		} else {
			view.setText("暂无");
		}
	}
	
	/**
	 * Must run after initViews, since every view used here is assigned there; each listener
	 * receives the activity so it can read and change its package-visible state.
	 */
	private void bindListeners() {
        authorPortrait.setOnClickListener(new UserHomeClickListener(this));
        errorView.setOnClickListener(new RefreshClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        collectButton.setOnClickListener(new CollectClickListener(this));
        commentButton.setOnClickListener(new ReplyInputClickListener(this));
		commentEditText.setOnFocusChangeListener(new InputFocusListener(
				this));
		commentEditText
				.setOnKeyListener(new BackKeyListener(this));
		commentEditText.addTextChangedListener(new TextColorWatcher(this));
		commentSendButton.setOnClickListener(new CommentSubmitClickListener(this));
        refreshListView.setOnRefreshListener(new ForumRefreshListener(this));
        refreshListView.setOnItemClickListener(new FormalItemClickListener(this));
        
        imageGridView.setOnItemClickListener(new FormalImageClickListener(this));
	}
	
/*
 * Hide the comment input box
 */
	void hideCommentInput(View v){
		// Child 1 of the switcher is the input state; switching to child 0, clearing focus and
		// hiding the EditText returns the footer to its other child. The keyboard is hidden first
		// whichever child is showing.
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		if (commentSwitcher.getDisplayedChild() == 1) {
			commentSwitcher.setDisplayedChild(0);
			commentEditText.clearFocus();
			commentEditText.setVisibility(View.GONE);
		}
	}

	void showToast(String message) {
		ToastUtil.showToast(this, message);
	}
	
	private void initViews(){		
		inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		refreshListView = (PullToRefreshListView) findViewById(R.id.prl_formalInfo);
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		// The header goes in before setAdapter; older Android versions reject it afterwards.
		initHeader();
		initFooter();
		shareButton = (Button) findViewById(R.id.btn_share);
		collectButton = (Button) findViewById(R.id.btn_collect);
		commentButton = (Button) findViewById(R.id.btn_comment);
        // The adapter is given the same replies list that refreshUI mutates, so
        // notifyDataSetChanged there is what makes changes visible.
        commentAdapter = new ForumCommentAdapter(this, replies); 
        listView.setAdapter(commentAdapter);
		commentSwitcher = (ViewSwitcher) findViewById(R.id.formal_detail_foot_viewswitcher);
		commentEditText = (EditText) findViewById(R.id.formal_detail_foot_editer);
		commentSendButton = (Button) findViewById(R.id.formal_detail_foot_btn);
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
	}
	
	private void initFooter() {
		footerLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.include_footer_template, null, false);
		// Keeps the end-of-list footer from reacting to taps as a list item.
		footerLayout.setClickable(false);
		footerTextView = (TextView) footerLayout.findViewById(R.id.tv_footer);
	}
	
	private void initHeader() {
		headerLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.include_activity_forum_formal_info_header, null, false);
		authorPortrait = (NetworkImageView) headerLayout.findViewById(R.id.iv_authorPortait);
		imageGridView = (GridView) headerLayout.findViewById(R.id.gv_images);
		/**
		 * Hide the tip about the maximum number of images
		 */
		View maxImageNumTip = headerLayout.findViewById(R.id.max_image_num_tip);
		maxImageNumTip.setVisibility(View.GONE);
		imageUrls = new ArrayList<ImageRef>();
		// The adapter wraps imageUrls, the list that refreshUI clears and refills on the first
		// load.
		imageAdapter = new NetworkImageWallAdapter(this, imageUrls);
		imageGridView.setAdapter(imageAdapter);
		viewCountView = (TextView) headerLayout.findViewById(R.id.tv_viewCount);
		updateTimeView = (TextView) headerLayout.findViewById(R.id.tv_updateTime);
		descriptionView = (TextView) headerLayout.findViewById(R.id.tv_description);
		authorView = (TextView) headerLayout.findViewById(R.id.tv_author);
		priceView = (TextView) headerLayout.findViewById(R.id.tv_price);
		priceUnitView = (TextView) headerLayout.findViewById(R.id.tv_priceUnit);
		supplyDemandButton = (Button) headerLayout.findViewById(R.id.btn_formal_supplyOrDemandIcon);
		firstZoneView = (TextView) headerLayout.findViewById(R.id.tv_firstZone);
		secondZoneView = (TextView) headerLayout.findViewById(R.id.tv_secondZone);
		industryView = (TextView) headerLayout.findViewById(R.id.tv_industry);
		secondProductView = (TextView) headerLayout.findViewById(R.id.tv_secondProduct);
		/** Initialize the layout of rewards and payments */
		salaryLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_salary);
		salaryView = (TextView) headerLayout.findViewById(R.id.tv_salary);
		salaryRatioView = (TextView) headerLayout.findViewById(R.id.tv_salaryRatio);
		salaryStandardView = (TextView) headerLayout.findViewById(R.id.tv_salaryPayStandard);
		salaryPayTimeView = (TextView) headerLayout.findViewById(R.id.tv_salaryPayTime);
		/** Initialize contact information fields */
		phoneView = (TextView) headerLayout.findViewById(R.id.tv_phoneNum);
		emailView = (TextView) headerLayout.findViewById(R.id.tv_email);
		wechatView = (TextView) headerLayout.findViewById(R.id.tv_wechat);
		commentNum = (TextView) headerLayout.findViewById(R.id.tv_commentNum);
		// Added after all header child views are looked up, and before setAdapter runs in
		// initViews.
		listView.addHeaderView(headerLayout);
	}
	
	/*
	 * Pop up the delete comment box
	 */
	void showDeleteDialog(final int id, final int position) {
		// Asks for confirmation with a cancelable dialog; only the confirm button has a listener,
		// which receives the position before the id, reversed from this method's parameters.
		DialogHelper.showAlertDialog(this,
				"提示", "您确认要删除该评论吗？", new DeleteReplyConfirmListener(
						this, position, id),
				null, true).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue halts its dispatchers so queued image and network requests are not
		// processed after the activity is gone.
		if (requestQueue != null) {
			requestQueue.stop();
		}
	}

	@Override
	public String getPageName() {
		// The page name returned is the TAG string, the class's simple name.
		return TAG;
	}
}
