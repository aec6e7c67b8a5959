/*
 * Shows the signed-in user's collected items in a pull-to-refresh list and pages through them from
 * the server. onCreate builds the list, then calls loadData, which sends a GetMyCollectionQuery
 * for the current pageIndex through PostQueryTask; CollectionLoadListener receives the result with
 * a reference to this activity. The refresh, item-click and reload listeners also get this
 * activity, and the package-private fields (items, the flags, pageIndex) are what code outside
 * this class can reach. updateFooter is the step that pushes list changes to the screen and
 * settles the footer and pull mode.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.CollectionListAdapter;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMyCollectionQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏Activity，在本Activity中，用户可以查看自己的全部收藏。
 */
public class MyCollectionActivity extends BaseActivity {

    PullToRefreshListView refreshListView;
    private ListView listView;
    private LinearLayout footerLayout;
    private TextView footerText;
    /**
     * Created in initData before initViews runs, because the adapter is constructed around this
     * list.
     */
    List<Activity2> items;
    private CollectionListAdapter listAdapter = null;

	CustomErrorInfoView errorView = null;
	
	/**
	 * When refreshing or loadingMore is true, loadData keeps the current list on screen instead of
	 * switching to the full-screen loading state.
	 */
	boolean refreshing = false;
	boolean loadingMore = false;
	/**
	 * Read only by updateFooter: false leads to the end-of-list footer being shown or kept, and
	 * true leads to it being removed.
	 */
	boolean noMore = false;
	/**
	 * Sent to the server as the page parameter of each request.
	 */
	int pageIndex = 0;

    @Override
    public String getPageName() {
        // No page name is supplied for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_template);
        getTitleView().setText("我的收藏");

        // The order matters: items must exist before initViews builds the adapter, and the list
        // and refresh listener must exist before loadData touches them.
        initData();
        initViews();
        initRefresh();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        items = new ArrayList<>();
    }

    public void initViews(){
        refreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setVisibility(View.VISIBLE);
        initListView();

        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
        errorView.setOnClickListener(new CollectionReloadClickListener(this));
    }
    
    private void initListView() {
        listView = refreshListView.getRefreshableView();
        listAdapter = new CollectionListAdapter(this,items);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new CollectionItemClickListener(this));
	}

	/**
     * 初始化刷新部分，以及设置监听器
     */
    public void initRefresh() {
        refreshListView.setOnRefreshListener(new CollectionRefreshListener(this));
    }

    /**
     * 加载数据
     */
    final void loadData() {
    	// Only a first load or a retry hides the list behind the loading view; a pull to refresh
    	// or a load-more leaves the list visible while the request runs.
    	if(!refreshing && !loadingMore){
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}
		PostQueryTask postTask = new PostQueryTask(
        		new CollectionLoadListener(this));
        // The page number goes out as text, so pageIndex 0 is sent as "0".
        postTask.execute(new ApiRequest[]{new GetMyCollectionQuery(AppData.getToken(),String.valueOf(pageIndex))});
    }

    /**
     * 更新底部
     */
    final void updateFooter() {
        // Run first so the adapter shows whatever the load listener put into items, and the pull
        // indicator stops.
        listAdapter.notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        // A footer count of 1 is read as "no end footer yet" and 2 as "the footer added below is
        // present", so this branch builds and adds it once.
        if(! noMore && listView.getFooterViewsCount() == 1){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            footerLayout = (LinearLayout) inflater.inflate(R.layout.include_footer_template, null, false);
            footerLayout.setClickable(false);
            footerText = (TextView) footerLayout.findViewById(R.id.tv_footer);
            // The message depends on whether anything was collected: an empty items list gets the
            // prompt to collect, otherwise the no-more text.
            if(items.size() == 0){
            	footerText.setText("亲，您还没有任何收藏，赶快去收藏吧...");
            }else{
            	footerText.setText("亲，没有更多了...");
            }
            listView.addFooterView(footerLayout, null, false);
            // Pull-up is turned off while the end footer is shown, so only pull-down refresh can
            // start a new request.
            refreshListView.setMode(Mode.PULL_FROM_START);    
        }else if(!noMore && listView.getFooterViewsCount() == 2){
            if(items.size() == 0){
            	footerText.setText("亲，您还没有任何收藏，赶快去收藏吧...");
            }else{
            	footerText.setText("亲，没有更多了...");
            }
        }else if(noMore && listView.getFooterViewsCount() == 2){
            listView.removeFooterView(footerLayout);
            refreshListView.setMode(Mode.BOTH);    
        }  	
    }
}
