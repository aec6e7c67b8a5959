/*
 * Shows a news list fetched with an empty category string, as a pull-to-refresh list with a large
 * header item in CurrentAffairsNewsActivity. onCreate keeps the host activity and creates the list
 * and header item, and onCreateView builds the header, list and adapter over that list, and wires
 * the MainNews* listeners. loadData, called from onResume, acts only when resumed and visible both
 * hold: while firstLoad is true it calls requestNews, and otherwise it redraws held data through
 * updateViews. requestNews passes a NewsListQuery to PostQueryTask with a MainNewsQueryCallback
 * built on this fragment. The activity's static errorView and viewPager are shared with the
 * sibling tabs.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;
import cn.talvirix.sse309.hdd.adapter.NewsAdapter;
import cn.talvirix.sse309.home.fragment.BaseFragment;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.NewsListQuery;
import cn.talvirix.sse309.hdd.util.JSON;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 最新动态
 */
public class CurrentAffairsNewsMainFragment extends BaseFragment {

	private static final String TAG = "CurrentAffairsNewsMainFragment";
	/**
	 * Host activity, cast in onCreate; it gives the fragment list, the inflater service, and the
	 * request queue and data manager for the header image.
	 */
	private CurrentAffairsNewsActivity activity;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private NewsAdapter adapter = null;
	private RelativeLayout headerView;
	private TextView titleView;
	/**
	 * Set in onResume and never reset here, so after the first resume only visible gates loadData.
	 */
	private boolean resumed;
	private CurrentAffairsNewsMainFragment siblingFragment;
	/**
	 * Keeps the added footer so updateViews can remove that same view.
	 */
	private LinearLayout footerView;
	private NetworkImageView headerImage;
	List<Company> newsList;
	Company headItem;
	/**
	 * Stays true until a reply arrives, so each visible resume repeats the request until then.
	 */
	boolean firstLoad = true;
	/**
	 * Either flag set means requestNews leaves the pager visible and shows no loading state.
	 */
	Boolean isRefreshing = false;
	Boolean isLoadingMore = false;
	/**
	 * Consulted only by updateViews when deciding whether to add, keep or remove the footer.
	 */
	boolean reachedEnd = false;
	/**
	 * Sent as lastId: 0 for the first batch, the last shown item's id when pulling up for more.
	 */
	int page = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// ClassCastException if any other activity type hosts this fragment.
		this.activity = (CurrentAffairsNewsActivity) getActivity();

		// Runs ahead of onCreateView, where newsList is handed to the adapter.
		initFields();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_listview_template, null);

		// Reads entry 0 of the activity's fragment list; the cast throws unless that entry is this
		// class.
		siblingFragment = (CurrentAffairsNewsMainFragment) activity.fragments.get(0);
		
		// No parent and attachToRoot false, as needed for a list header view.
		headerView = (RelativeLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).   
                inflate(R.layout.include_fragment_current_affairs_news_header, null, false);  
		headerView.setOnClickListener(new MainNewsDetailsClickListener(this));
		
		headerImage = (NetworkImageView) headerView.findViewById(R.id.niv_newsImage);
		titleView = (TextView) headerView.findViewById(R.id.tv_title);
		
		refreshListView = (PullToRefreshListView) layout.findViewById(R.id.pull_refresh_list);
		// BOTH enables pull-down refresh and pull-up loading; updateViews limits it to
		// PULL_FROM_START while the footer is shown.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new MainNewsPullListener(this));
		// The inner ListView that takes the adapter, item listener, header and footer.
		listView = refreshListView.getRefreshableView();
		
		adapter = new NewsAdapter(activity, newsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MainNewsItemClickListener(this));
		// Item click positions count header rows too.
		listView.addHeaderView(headerView);
		
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set first so the check in loadData can pass now.
		resumed = true;
		loadData();
	}

	// 数据请求
	@Override
	protected void loadData() {
		// A resumed tab that is not shown requests nothing and leaves errorView's listener alone.
		if(resumed && visible){
			// errorView is static on the activity and shared by all tabs: the shown tab owns its retry.
			CurrentAffairsNewsActivity.errorView.setOnClickListener(new MainNewsRetryClickListener(this));
			if (firstLoad) {
				// Only this branch goes to the network; the other one redraws data already held.
				requestNews();
			} else {
				// Loading and then success are both set within this call, around a synchronous
				// updateViews.
				CurrentAffairsNewsActivity.viewPager.setVisibility(View.GONE);
				CurrentAffairsNewsActivity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
				updateViews();
				
				CurrentAffairsNewsActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
				CurrentAffairsNewsActivity.viewPager.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initFields(){
		headItem = new Company();
		newsList = new ArrayList<>();
	}

	// 与服务器连接请求新闻
	final void requestNews() {
		// During a pull refresh or load-more, only the list's own indicator shows progress.
		if (!isRefreshing && !isLoadingMore) {
			CurrentAffairsNewsActivity.viewPager.setVisibility(View.GONE);
			CurrentAffairsNewsActivity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		}
		// Unlike the category tabs, this sends an empty category string; page goes as a decimal
		// string, so 0 is "0".
		NewsListQuery query = new NewsListQuery("", String.valueOf(page));
		new PostQueryTask<>(new MainNewsQueryCallback(this)).execute(new ApiRequest[]{query});
	}

	// 连接请求数据成功后更新显示请求所得数据
	final void updateViews() {
		// Redraws the rows from newsList and ends any running pull indicator.
		adapter.notifyDataSetChanged();
		refreshListView.onRefreshComplete();
		// Setting the placeholders before the URL keeps the default image up while loading and
		// after a failure.
		headerImage.setDefaultImageResId(R.drawable.default_640_300);
		headerImage.setErrorImageResId(R.drawable.default_640_300);
		// The image URL is read from headItem's legal-person field and the title from its company
		// name. A fresh ImageLoader over the activity's queue and data manager is made on every
		// call.
		headerImage.setImageUrl(headItem.getLegalPerson(),
				new ImageLoader(activity.getRequestQueue(), activity.getDataManager()));
		titleView.setText(headItem.getCompanyName());

		// A footer count of 1 means only the footer present before ours; 2 means ours is attached.
		// Ours ("no more") comes with a short batch, which MainNewsQueryCallback marks with
		// reachedEnd false, and goes when a full batch shows that pages remain.
		if (reachedEnd == false && listView.getFooterViewsCount() == 1) {
			// add footer
			footerView = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.include_footer_template, null, false);
			footerView.setClickable(false);
			// Added as not selectable so that taps on it never trigger the item click listener.
			listView.addFooterView(footerView, null, false);
			// Example: count 1 and reachedEnd false adds the footer, the count becomes 2 and
			// pull-up is turned off. A later reachedEnd true with count 2 removes it.
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else if (reachedEnd == false && listView.getFooterViewsCount() == 2) {
			// do nothing
		} else if (reachedEnd == true && listView.getFooterViewsCount() == 2) {
			// the end,remove footer
			listView.removeFooterView(footerView);
			// Pull-up is restored. reachedEnd true with a count of 1 matches no branch, so nothing
			// changes.
			refreshListView.setMode(Mode.BOTH);
		}
	}

	// 启动新活动  
	private void openPage(Class<?> targetClass) {
		// 启动新窗体
		Intent intent = new Intent();
		// Explicit intent from the host activity to targetClass, with no extras.
		intent.setClass(this.activity, targetClass);
		startActivity(intent);
	}
	void openPageWithExtras(Class<?> targetClass, Bundle bundle) {
		// 启动新窗体
		Intent intent = new Intent();
		intent.setClass(this.activity, targetClass);
		// All entries of the bundle are added as extras on the intent.
		intent.putExtras(bundle);
		// Started via the fragment, which must be attached when this runs.
		startActivity(intent);
	}

}
