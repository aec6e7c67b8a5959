/*
 * Lists the comments the signed-in user has posted, using the same page-loading pattern as the
 * collection screen. onCreate builds the list and then loadData sends a GetMyCommentQuery for
 * pageIndex through PostQueryTask, with CommentLoadListener handling the reply through a reference
 * to this activity. The refresh, click and reload listeners also work through that reference and
 * the package-private state fields. updateFooter applies list changes and keeps the end footer and
 * pull mode in step with noMore.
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
import cn.talvirix.sse309.hdd.adapter.CommentListAdapter;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMyCommentQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论Activity，在本Activity中，用户可以查看到自己所发布评论
 */
public class MyCommentActivity extends BaseActivity {

    /**
     * Returned as this screen's page name by getPageName.
     */
    private static final String TAG = "CommentListActivity";
    PullToRefreshListView refreshListView;
    private ListView listView;
    private LinearLayout footerLayout;
    private TextView footerText;
    /**
     * Built before initViews, since the adapter is created around this list.
     */
    List<Activity2> items;
    private CommentListAdapter adapter = null;
    
	CustomErrorInfoView errorView = null;
	
	/**
	 * Either flag being true stops loadData from swapping the list for the full-screen loading
	 * view.
	 */
	boolean refreshing = false;
	boolean loadingMore = false;
	/**
	 * Read by updateFooter: false shows or keeps the end footer, true removes it.
	 */
	boolean noMore = false;
	int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_template);
        getTitleView().setText("我的评论");

        // initData must run before initViews because the adapter needs items, and initRefresh
        // needs listView, which initViews sets.
        initData();
        initViews();
        initRefresh();
        loadData();
    }
   
    private void initData() {
        items = new ArrayList<>();
    }

    private void initViews(){
    	refreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setVisibility(View.VISIBLE);
        listView = refreshListView.getRefreshableView();
        adapter = new CommentListAdapter(this,items);
        listView.setAdapter(adapter);
        
        errorView = (CustomErrorInfoView)findViewById(R.id.error_view);
        errorView.setOnClickListener(new CommentReloadClickListener(this));
    }

    private void initRefresh() {
    	refreshListView.setOnRefreshListener(new CommentRefreshListener(this));
        // The item click listener is attached here rather than in initViews; it still relies on
        // listView having been set there.
        listView.setOnItemClickListener(new CommentItemClickListener(this));
    }

    /**
     * 加载数据
     */
    final void loadData() {
    	// Only the first load or a retry shows the loading view; refresh and load-more keep the
    	// list visible.
    	if(!refreshing && !loadingMore){
    		errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}
		PostQueryTask postTask = new PostQueryTask(
        		new CommentLoadListener(this));
        // pageIndex is sent as text, so page 0 goes out as "0".
        postTask.execute(new ApiRequest[]{new GetMyCommentQuery(AppData.getToken(),String.valueOf(pageIndex))});
    }

    /**
     * 更新底部界面
     */
    final void updateFooter() {
        adapter.notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        // A footer count of 1 means the end footer is not attached yet; 2 means the one added
        // below is present.
        if(noMore==false && listView.getFooterViewsCount()==1){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            footerLayout = (LinearLayout) inflater.inflate(R.layout.include_footer_template, null, false);
            footerLayout.setClickable(false);
            footerText = (TextView) footerLayout.findViewById(R.id.tv_footer);
            // An empty items list gets the prompt to write a comment, and a non-empty one the
            // no-more text.
            if(items.size() == 0){
            	footerText.setText("亲，您还没有任何评论，赶快去评论吧...");
            }else{
            	footerText.setText("亲，没有更多了...");
            }
        	listView.addFooterView(footerLayout, null, false);
            // Pull-up is disabled while the end footer is shown, leaving only pull-down refresh.
            refreshListView.setMode(Mode.PULL_FROM_START);
        }else if(noMore==false && listView.getFooterViewsCount()==2){
            if(items.size() == 0){
            	footerText.setText("亲，您还没有任何评论，赶快去评论吧...");
            }else{
            	footerText.setText("亲，没有更多了...");
            }
        }else if(noMore==true && listView.getFooterViewsCount()==2){
            listView.removeFooterView(footerLayout);
            refreshListView.setMode(Mode.BOTH);
        }  	
    }

    @Override
    public String getPageName() {
        return TAG;
    }

}
