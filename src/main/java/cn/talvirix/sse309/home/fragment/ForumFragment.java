/*
 * Drives the forum screen's two pull-to-refresh feeds: a filtered formal list and a casual list,
 * each with a header holding the shared notice list and a footer that appears when a page comes
 * back short. Setup runs in onActivityCreated in a fixed order (views and adapters, footers,
 * filter tabs, then listeners), and each listener gets this fragment so it can reach the
 * package-private state. Loads go through PostQueryTask when the network is up and otherwise fall
 * back to the local DAOs. The update methods then merge feedData into the lists the adapters wrap,
 * with resetRequested, filterChanged and the requesting flags deciding whether to replace or
 * append. onResume switches between the logged-out layout and updateLoginView, which reloads only
 * on the first resume or after a reset.
 */
package cn.talvirix.sse309.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.adapter.AnnouncementListAdapter;
import cn.talvirix.sse309.hdd.adapter.ForumDecentingAdapter;
import cn.talvirix.sse309.hdd.adapter.FreeChatListAdapter;
import cn.talvirix.sse309.hdd.database.CasualDao;
import cn.talvirix.sse309.hdd.database.FormalDao;
import cn.talvirix.sse309.hdd.database.NoticeDao;
import cn.talvirix.sse309.hdd.model.Banner2;
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.FormalPageInfoQuery;
import cn.talvirix.sse309.hdd.network.query.ForumPageInfoQuery;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.hdd.util.StreamReader;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.DoubleColumnTabView;
import cn.talvirix.sse309.hdd.view.ExpandTabView;
import cn.talvirix.sse309.hdd.view.NoticeListView;
import cn.talvirix.sse309.hdd.view.SingleColumnTabView;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends BaseFragment {

    /**
     * Static, so every instance and any class that reads it share the one filter bar looked up in
     * initFormalHeader.
     */
    public static ExpandTabView expandTabView;

    private static final String TAG = ForumFragment.class.getSimpleName(), FEED_ID_KEY = "feedId";
    private static final int DEFAULT_INDEX = 0, REQUEST_CODE_FORMAL = 121, REQUEST_CODE_CASUAL = 120;
    /**
     * Static, so across all instances the cached casual feeds are shown only on the first offline
     * load; later offline loads just end the refresh.
     */
    static Boolean initialCasualLoad = true;
    /**
     * Set by a filter change so that the next formal update discards the old feeds; that update
     * clears it again.
     */
    private static Boolean filterChanged = false;
    /**
     * The requesting flags, when set, keep loads from showing the loading state and make the next
     * update replace its list rather than append. formalFallback decides whether an offline formal
     * load shows the cache or only ends the refresh.
     */
    Boolean resetRequested = false,
            casualMode = false,
            formalFallback = true, formalRequesting = false, casualRequesting = false,
            formalLoaded = false, casualLoaded = false;
    MainActivity mainActivity;
    private Boolean firstResume = true;
    ForumFragment forumRoot;
    private View headView;
    private Button backButton, publishButton;
    Button formalButton, casualButton;
    PullToRefreshListView formalListView, casualListView;
    private RelativeLayout formalHeaderView, casualHeaderView;
    private LinearLayout formalFooterView, casualFooterView;
    private ListView formalList, casualList;
    private ArrayList<View> filterViews;
    List<ImageInfo> formalFeeds, casualFeeds;
    HomeNoticesFeedsResponse feedData;
    /**
     * Current query state; loadFormalFeeds is called with these fields, with kind passed in the
     * sortIndex position.
     */
    int zoneIndex,  productIndex,  feedKindIndex, pageNumber, sortType, kind, selectedTab, pendingTab;
    DoubleColumnTabView zoneFilter,  productFilter;
    SingleColumnTabView feedKindFilter;
    private NoticeListView formalNoticeList, casualNoticeList;
    List<Banner2> noticeItems;
    private TextView formalFooterText, casualFooterText;
    private Button loginButton;
    private ForumDecentingAdapter formalAdapter = null;
    private FreeChatListAdapter casualAdapter = null;
    /**
     * One notice adapter serves both the formal and the casual notice lists, so a single notify
     * refreshes both headers.
     */
    private AnnouncementListAdapter noticeAdapter = null;

    @Override
    protected void loadData() {
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, before any adapter wraps them. The adapters keep these same
        // instances, so updates must use clear/addAll and never reassign the fields.
        mainActivity = (MainActivity) getActivity();
        casualFeeds = new ArrayList<>();
        noticeItems = new ArrayList<>();
        formalFeeds = new ArrayList<>();
        filterViews = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are later looked up through the fragment at position 1 of the activity's fragment
        // list. initViews therefore needs that entry's view to exist by onActivityCreated.
        forumRoot = (ForumFragment) mainActivity.fragments.get(1);
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initViews builds the notice adapter and filters, initFooters must run
        // before any update sets footer text, and initFilterTabs and bindListeners use views made
        // in the earlier steps.
        initViews();
        /* 添加listview底部 */
        initFooters();
        initFilterTabs();
        bindListeners();
        noticeAdapter.notifyDataSetChanged();

    }

    public void initViews() {
        headView = forumRoot.getView().findViewById(R.id.forumHead);
        backButton = (Button) headView.findViewById(R.id.btn_customer_manage_back);
        publishButton = (Button) headView.findViewById(R.id.btn_publish);
        formalButton = (Button) headView.findViewById(R.id.btn_formal);
        casualButton = (Button) headView.findViewById(R.id.btn_casual);

        formalListView = (PullToRefreshListView) forumRoot.getView().findViewById(R.id.prl_formalListView);
        // BOTH allows pulling from the top to refresh and from the bottom for more; the update
        // methods drop to PULL_FROM_START after a short page.
        formalListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        // The formal header must be built first, because initCasualHeader reuses the noticeAdapter
        // it creates.
        initFormalHeader();

        casualListView = (PullToRefreshListView) forumRoot.getView().findViewById(R.id.prl_casualListView);
        casualListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        initCasualHeader();
        // The casual list starts hidden; updateLoginView shows it only in casual mode.
        casualListView.setVisibility(View.GONE);
    }

    private void initFormalHeader() {
        LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(mainActivity.LAYOUT_INFLATER_SERVICE);
        formalHeaderView = (RelativeLayout) layoutInflater.inflate(R.layout.include_fragment_forum_formal_header, null, false);
        expandTabView = (ExpandTabView) forumRoot.getView().findViewById(R.id.etv_formalExpandview);
        // Filter options come from AppData's filter-type map under these keys. The raw List casts
        // assume each entry is a list the tab views accept.
        zoneFilter = new DoubleColumnTabView(mainActivity, "区域", (List) AppData.getInstance().getFilterTypes().get("zoneFilter"));
        productFilter = new DoubleColumnTabView(mainActivity, "产品", (List) AppData.getInstance().getFilterTypes().get("productFilter"));
        feedKindFilter = new SingleColumnTabView(mainActivity, "供需", (List) AppData.getInstance().getFilterTypes().get("feedKindFilter"));
        noticeAdapter = new AnnouncementListAdapter(mainActivity, noticeItems);
        formalNoticeList = (NoticeListView) formalHeaderView.findViewById(R.id.lv_noticeOfFormal);
        formalNoticeList.setAdapter(noticeAdapter);
        formalList = formalListView.getRefreshableView();
        // The header is added before setAdapter, which older ListView versions require.
        formalList.addHeaderView(formalHeaderView);
        formalAdapter = new ForumDecentingAdapter(mainActivity, formalFeeds);
        formalList.setAdapter(formalAdapter);
        loginButton = (Button) formalHeaderView.findViewById(R.id.btn_goto_login);

    }

    private void initCasualHeader() {
        LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(mainActivity.LAYOUT_INFLATER_SERVICE);
        casualHeaderView = (RelativeLayout) layoutInflater.inflate(R.layout.include_fragment_forum_casual_header, null, false);
        casualList = casualListView.getRefreshableView();
        casualList.addHeaderView(casualHeaderView);
        casualAdapter = new FreeChatListAdapter(mainActivity, casualFeeds);
        casualList.setAdapter(casualAdapter);
        casualNoticeList = (NoticeListView) casualHeaderView.findViewById(R.id.lv_noticeOfCasual);
        casualNoticeList.setAdapter(noticeAdapter);
    }

    private void initFilterTabs() {
        filterViews.add(zoneFilter);
        filterViews.add(productFilter);
        filterViews.add(feedKindFilter);
        // The insertion order in filterViews fixes tab indices 0 to 2, and indexOfView relies on
        // that order to map a picked filter view back to its tab.
        expandTabView.setValue(filterViews);
        expandTabView.setTabText(zoneFilter.getShowText(), 0);
        expandTabView.setTabText(productFilter.getShowText(), 1);
        expandTabView.setTabText(feedKindFilter.getShowText(), 2);
        expandTabView.setBackgroundColor(Color.WHITE);//背景颜色

    }

    void loadCasualFeeds(int pageNumber) {
        PostQueryTask query = new PostQueryTask<>(new ForumDataCallback(this));
        if (StreamReader.isNetworkAvailable()) {
            // The loading state and hidden list are shown only for a first load with nothing in
            // flight. Later refreshes keep the list on screen and rely on the pull spinner.
            if (!casualRequesting && !casualLoaded) {
                MainActivity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
                casualListView.setVisibility(View.GONE);
            }
            query.execute(new ApiRequest[]{new ForumPageInfoQuery(pageNumber)});
        } else {
            if (initialCasualLoad) {
                showOfflineCasual();
                initialCasualLoad = false;
            }
            casualListView.onRefreshComplete(); // else a pull's spinner stays and no later pull calls
        }
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the fields explicitly.
     */
    final void loadFormalFeeds(int zoneIndex, int productIndex, int feedKindIndex, int pageNumber, int sortType, int sortIndex, int selectedTab) {
        PostQueryTask query = new PostQueryTask<>(new ForumQueryCallback(this));
        if (StreamReader.isNetworkAvailable()) {
            if (!formalRequesting && !formalLoaded) {
                MainActivity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
                formalListView.setVisibility(View.GONE);
            }
            query.execute(new ApiRequest[]{new FormalPageInfoQuery(zoneIndex, productIndex, feedKindIndex, pageNumber, sortType, sortIndex, selectedTab)});
        } else if (formalFallback) {
            showOfflineFormal();
        } else {
            formalListView.onRefreshComplete(); // else a pull's spinner stays and no later pull calls
        }
    }

    final void showOfflineFormal() {
        NoticeDao noticeDao = new NoticeDao(AppData.getInstance());
        // The notices are replaced from the local cache, which changes both notice lists through
        // the shared adapter.
        noticeItems.clear();
        noticeItems.addAll(noticeDao.findAll());
        noticeAdapter.notifyDataSetChanged();
        FormalDao formalDao = new FormalDao(AppData.getInstance());
        formalFeeds.clear();
        formalFeeds.addAll(formalDao.findAll());
        formalAdapter.notifyDataSetChanged();
        formalListView.onRefreshComplete();
        ToastUtil.showToast(mainActivity, "网络异常");
    }

    final void showOfflineCasual() {
        CasualDao casualDao = new CasualDao(AppData.getInstance());
        casualFeeds.clear();
        casualFeeds.addAll(casualDao.findAll());
        casualAdapter.notifyDataSetChanged();
        casualListView.onRefreshComplete();
        ToastUtil.showToast(mainActivity, "网络异常");
    }

    /**
     * The notices are replaced with those in feedData, which must be set before this is called.
     */
    final void updateNoticeList() {
        noticeItems.clear();
        if (feedData != null) {
            noticeItems.addAll(feedData.getNotices());
            noticeAdapter.notifyDataSetChanged();
        }
    }

    final void updateCasualList() {
        if (feedData != null) {
            /*************** 判断当前页面 ******************/
            int ListNumber;
            // The page size is taken as 10, so fewer items means this was the last page.
            ListNumber = this.feedData.getFeeds().size();
            //分页
            if (ListNumber < 10 && casualList.getFooterViewsCount() == 1) {
                if (ListNumber == 0) {
                    casualFooterText.setText("暂时还没有随便聊的帖子...");
                } else {
                    casualFooterText.setText("亲，没有更多了...");
                }
                casualList.addFooterView(casualFooterView);
                casualListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (ListNumber < 10 && casualList.getFooterViewsCount() == 2) {
                if (ListNumber == 0) {
                    casualFooterText.setText("暂时还没有随便聊的帖子...");
                } else {
                    casualFooterText.setText("亲，没有更多了...");
                }
            } else if (ListNumber >= 10 && casualList.getFooterViewsCount() == 2) {
                casualList.removeFooterView(casualFooterView);
                casualListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
            }


            //设置适配器
            if (resetRequested || casualRequesting) {
                casualFeeds.clear();
                resetRequested = false;
            }

            casualFeeds.addAll(feedData.getFeeds());
            casualAdapter.notifyDataSetChanged();
            casualListView.onRefreshComplete();
        }
    }

    final void updateFormalList() {

        // Clearing runs before the null check, so these flags are consumed even when no feedData
        // is present. A filter change also replaces the list, since its feeds no longer match the
        // filters.
        if (filterChanged || resetRequested || formalRequesting) {
            formalFeeds.clear();
            resetRequested = false;
            filterChanged = false;
        }

        if (feedData != null) {
            /*************** 判断当前页面 ******************/
            int ListNumber = 0;
            ListNumber = this.feedData.getFeeds().size();
            //分页
            if (ListNumber < 10 && formalList.getFooterViewsCount() == 1) {
                if (ListNumber == 0) {
                    formalFooterText.setText("暂时还没有正经事的帖子...");
                } else {
                    formalFooterText.setText("亲，没有更多了...");
                }
                formalList.addFooterView(formalFooterView);
                formalListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (ListNumber < 10 && formalList.getFooterViewsCount() == 2) {
                if (ListNumber == 0) {
                    formalFooterText.setText("暂时还没有正经事的帖子...");
                } else {
                    formalFooterText.setText("亲，没有更多了...");
                }
            } else if (ListNumber >= 10 && formalList.getFooterViewsCount() == 2) {
                formalList.removeFooterView(formalFooterView);
                formalListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
            }
            //设置适配器
            formalFeeds.addAll(feedData.getFeeds());
            formalAdapter.notifyDataSetChanged();
            formalListView.onRefreshComplete();
        }
    }

    private void initFooters() {
        LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(mainActivity.LAYOUT_INFLATER_SERVICE);
        // Two separate inflations are needed because a view can have only one parent, so each list
        // gets its own footer.
        formalFooterView = (LinearLayout) layoutInflater.inflate(R.layout.include_footer_template, null, false);
        formalFooterText = (TextView) formalFooterView.findViewById(R.id.tv_footer);
        casualFooterView = (LinearLayout) layoutInflater.inflate(R.layout.include_footer_template, null, false);
        casualFooterText = (TextView) casualFooterView.findViewById(R.id.tv_footer);
    }

    public void bindListeners() {
        // errorView is static on MainActivity and shared, so this replaces whatever click listener
        // another screen set on it.
        MainActivity.errorView.setOnClickListener(new ForumSubmitClickListener(this));
        formalButton.setOnClickListener(new ForumTabSwitchClickListener(this));
        casualButton.setOnClickListener(new ForumLoginGateClickListener(this));
        backButton.setOnClickListener(new ForumSearchClickListener(this));
        publishButton.setOnClickListener(new ForumPublishClickListener(this));
        formalListView.setOnRefreshListener(new ForumPullRefreshListener(this));
        casualListView.setOnRefreshListener(new ForumLoadMoreListener(this));
        formalListView.setOnItemClickListener(new ForumFormalItemClickListener(this));
        casualListView.setOnItemClickListener(new ForumCasualItemClickListener(this));
        zoneFilter.setOnSelectListener(new ForumCategoryPickListener(this));
        productFilter.setOnSelectListener(new ForumSecondCategoryPickListener(this));
        feedKindFilter.setOnSelectListener(new ForumSortPickListener(this));
        formalNoticeList.setOnItemClickListener(new ForumNoticeItemClickListener(this));
        casualNoticeList.setOnItemClickListener(new ForumNoticeItemClickListenerTwo(this));
        loginButton.setOnClickListener(new ForumLoginClickListener(this));

    }

    /**
     * Runs when a filter tab item is picked. It resets selectedTab to 0 and sets filterChanged so
     * that the reload's result replaces the current feeds; pageNumber and the other indices are
     * passed as they stand.
     */
    final void onFilterSelected(View view, int position, String showText) {
        expandTabView.dismissPopup();
        int index = indexOfView(view);
        // An unknown view yields -1, which leaves the tab texts alone, but the reload still
        // happens.
        if (index >= 0) {
            if (!expandTabView.getTabText(index).equals(showText)) {
                expandTabView.setTabText(showText, index);
            }
        }
        filterChanged = true;
        selectedTab = DEFAULT_INDEX;
        loadFormalFeeds(zoneIndex, productIndex, feedKindIndex, pageNumber, sortType, kind, selectedTab);
    }

    private int indexOfView(View view) {
        for (int i = 0; i < filterViews.size(); i++) {
            // Views are matched by identity rather than equals, so only the exact filter instance
            // maps to its tab; productFilter maps to 1.
            if (filterViews.get(i) == view) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The bundle is optional; a null bundle starts the activity with no extras.
     */
    protected void navigateTo(Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(mainActivity, target);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**************************判断是否登录 ****************/
        System.out.println("IsLogin:" + AppData.userSession.isLoggedIn());
        // Logged out: the formal feeds are emptied and only the formal list with its login prompt
        // shows, with the filters and notice sections hidden.
        if (!AppData.userSession.isLoggedIn()) {
            resetRequested = true; // so the next logged-in resume loads the lists afresh
            formalFeeds.clear();
            formalAdapter.notifyDataSetChanged();
            formalButton.setBackgroundResource(R.drawable.fragment_forum_decentone);
            formalListView.setVisibility(View.VISIBLE);
            casualButton.setBackgroundResource(R.drawable.fragment_forum_freechattwo);
            casualListView.setVisibility(View.GONE);
            formalHeaderView.findViewById(R.id.iv_userUnLogin).setVisibility(View.VISIBLE);
            expandTabView.setVisibility(View.GONE);
            formalHeaderView.findViewById(R.id.ll_formalNotice).setVisibility(View.GONE);
            formalHeaderView.findViewById(R.id.ll_demandAndSupply).setVisibility(View.GONE);
            formalNoticeList.setVisibility(View.GONE);
        } else {
            updateLoginView();
        }
    }

    /**
     * The view is switched to the current mode. Feeds load only on the first resume or while
     * resetRequested is set; it stays set until an update method clears it, so each resume before
     * data arrives reloads.
     */
    public void updateLoginView() {
        formalHeaderView.findViewById(R.id.iv_userUnLogin).setVisibility(View.GONE);
        if (casualMode) {
            casualListView.setVisibility(View.VISIBLE);
            formalListView.setVisibility(View.GONE);
            if (firstResume || resetRequested) {
                loadCasualFeeds(DEFAULT_INDEX);
            }
        } else {
            casualListView.setVisibility(View.GONE);
            formalListView.setVisibility(View.VISIBLE);
            expandTabView.setVisibility(View.VISIBLE);
            formalHeaderView.findViewById(R.id.ll_formalNotice).setVisibility(View.VISIBLE);
            formalHeaderView.findViewById(R.id.ll_demandAndSupply).setVisibility(View.VISIBLE);
            formalNoticeList.setVisibility(View.VISIBLE);
            if (firstResume || resetRequested) {
                loadFormalFeeds(zoneIndex, productIndex, feedKindIndex, pageNumber, sortType, kind, DEFAULT_INDEX);
            }
            // Clearing here keeps a filter change made before this resume from wiping the feeds
            // that the reload above is about to bring.
            filterChanged = false;
        }
        // Later resumes keep the loaded lists unless a reset was requested.
        firstResume = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The home tab puts its own reload on the shared retry view; take it back when shown again.
        if (!hidden) {
            MainActivity.errorView.setOnClickListener(new ForumSubmitClickListener(this));
        }
    }

    public void onFeedsUpdated(){

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
