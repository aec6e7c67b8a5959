/*
 * Shows one news category as a pull-to-refresh list with a tappable headline header and an
 * end-of-list footer. The first time the fragment is resumed and visible, requestNews runs a
 * PostQueryTask whose ScienceNewsQueryCallback takes the reply; later showings rebind the held
 * data through updateViews. Listener classes in the package drive refresh, paging and clicks
 * through the package-private fields. The activity's static errorView and viewPager switch between
 * loading, success and error.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;
import cn.talvirix.sse309.home.fragment.BaseFragment;
import cn.talvirix.sse309.hdd.adapter.NewsAdapter;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.NewsListQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsNewsScienceFragment extends BaseFragment {
	private static final String TAG = "CurrentAffairsNewsScienceFragment";
	private static final String categoryId = "46";
	private LinearLayout footerView;
	private CurrentAffairsNewsScienceFragment peerFragment;
	private CurrentAffairsNewsActivity activity;
	private NewsAdapter adapter = null;
	private ListView listView;
	private PullToRefreshListView refreshListView;
	private RelativeLayout headerView;
	private NetworkImageView headerImage;
	private TextView titleView;
	/**
	 * Headline bound into the header view. initData sets it to an empty Company, so updateViews
	 * has an object before any reply.
	 */
	Company headerItem;
	List<Company> newsList;
	//标记是否是第一次访问数据
	boolean firstLoad = true;
	//标记是否正在下拉刷新数据
	Boolean pullRefreshing = false;
	//标记是否正在上拉加载更多数据
	Boolean loadingMore = false;
	/**
	 * When false, updateViews adds the end footer and limits pulls to the start; when true, it
	 * removes that footer.
	 */
	boolean hasMore = false;
	/**
	 * Paging cursor sent as a decimal string with each request, starting at 0.
	 */
	int lastNewsId = 0;

	//--begin for basefragment
	private boolean resumed;
	//--end
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		// The host must be a CurrentAffairsNewsActivity. initData runs here, before onCreateView
		// hands newsList to the adapter.
		super.onCreate(savedInstanceState);
		activity = (CurrentAffairsNewsActivity) getActivity();
		initData();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_listview_template, null);
		peerFragment = (CurrentAffairsNewsScienceFragment)activity.fragments.get(2);
		headerView = (RelativeLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.include_fragment_current_affairs_news_header, null,false);
		headerView.setOnClickListener(new ScienceNewsDetailsClickListener(this));
		headerImage = (NetworkImageView) headerView.findViewById(R.id.niv_newsImage);
		titleView = (TextView) headerView.findViewById(R.id.tv_title);
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		// BOTH allows pull-down refresh and pull-up load-more; updateViews narrows this once no
		// more pages remain.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new ScienceNewsPullListener(this));
		listView = refreshListView.getRefreshableView();
		adapter = new NewsAdapter(activity,newsList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ScienceNewsItemClickListener(this));
		listView.addHeaderView(headerView);
		return view;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
		// loadData acts only when resumed and the inherited visible flag are both true.
		resumed = true;
		this.loadData();
	}

	@Override
	protected void loadData() {
		if(resumed&&visible) {
			// errorView is static on the activity and shared by all tabs: the shown tab owns its retry.
			CurrentAffairsNewsActivity.errorView.setOnClickListener(new ScienceNewsRetryClickListener(this));
			// Until firstLoad is cleared, each showing fetches; after that the held list and
			// headline are rebound with no request.
			if(firstLoad){
				this.requestNews();
			}else{
				// LOADING and SUCCESS are set within the same call, so the rebind runs while the
				// pager is hidden, and the pager reappears right after.
				CurrentAffairsNewsActivity.viewPager.setVisibility(View.GONE);
				CurrentAffairsNewsActivity.errorView.setState(ViewState.LOADING);
				this.updateViews();
				CurrentAffairsNewsActivity.errorView.setState(ViewState.SUCCESS);
				CurrentAffairsNewsActivity.viewPager.setVisibility(View.VISIBLE);
			}
		}
	}


	private void initData() {
		headerItem = new Company();
		newsList = new ArrayList<Company>();
	}



	//请求资讯信息
	final void requestNews(){
		// A first load or retry hides the pager behind the loading screen, while a pull-driven
		// request leaves the list shown. Both flags are boxed Booleans unboxed here, so neither
		// may be null.
		if(!pullRefreshing&&!loadingMore){
			CurrentAffairsNewsActivity.viewPager.setVisibility(View.GONE);
			CurrentAffairsNewsActivity.errorView.setState(ViewState.LOADING);
		}
		PostQueryTask query = new PostQueryTask(new ScienceNewsQueryCallback(this));
		query.execute(new ApiRequest[]{new NewsListQuery(categoryId,String.valueOf(lastNewsId))});
	}

	//更新页面
	final void updateViews(){
		//更新数据
		adapter.notifyDataSetChanged();
		// The same default image shows while loading and on failure; the URL comes from
		// headerItem.getLegalPerson().
		headerImage.setDefaultImageResId(R.drawable.default_640_300);
		headerImage.setErrorImageResId(R.drawable.default_640_300);
		headerImage.setImageUrl(headerItem.getLegalPerson(), new ImageLoader(activity.getRequestQueue(),activity.getDataManager()));
		titleView.setText(headerItem.getCompanyName());
		refreshListView.onRefreshComplete();
		// The list already holds one footer before this code adds any, so a count of 1 means the
		// end footer is absent and 2 means it is present. With no more pages and no footer, a
		// non-selectable footer is added and pull-up is turned off. With more pages and the footer
		// shown, the footer is removed and both pulls return. Other cases leave the list
		// unchanged.
		if(!hasMore && listView.getFooterViewsCount()==1){
			footerView = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.include_footer_template, null,false);
			footerView.setClickable(false);
			listView.addFooterView(footerView, null, false);
			refreshListView.setMode(Mode.PULL_FROM_START);
		}else if(!hasMore && listView.getFooterViewsCount()==2){
		}else if(hasMore && listView.getFooterViewsCount()==2){
			listView.removeFooterView(footerView);
            refreshListView.setMode(Mode.BOTH);
		}
	}

	/**
	 *  跳转到目标Activity
	 * @param targetClass           目标类
	 */
	private void openActivity(Class<?> targetClass) {
		Intent intent = new Intent();
		intent.setClass(activity, targetClass);
		startActivity(intent);
	}

	void openActivityWithExtras(Class<?> targetClass, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(activity, targetClass);
		intent.putExtras(extras);
		startActivity(intent);
	}
}
