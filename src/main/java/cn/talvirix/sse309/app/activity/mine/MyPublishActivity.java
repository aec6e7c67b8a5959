/*
 * Shows what the signed-in user has published, split into two tabs, formal items and chat items,
 * each with its own list, adapter, flags, page counter and footer. The screen extends Activity
 * directly and adds a swipe-back layout plus custom enter and exit animations. onCreate builds
 * both lists but loads only the formal tab. loadFormal and loadChat send their queries through
 * PostQueryTask, and the result, refresh, click and tab listeners work on this activity through
 * its package-private fields. updateFormalFooter and updateChatFooter then apply each tab's data
 * and end-of-list state.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.DecentListAdapter;
import cn.talvirix.sse309.hdd.adapter.FreeChatListAdapter2;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMyPublishCasualQuery;
import cn.talvirix.sse309.hdd.network.query.GetMyPublishFormalQuery;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布Activity
 */
public class MyPublishActivity extends Activity {

    private Button backButton;
    Button formalButton;
    Button chatButton;
	/**
	 * Backs the formal tab's adapter and is created in initData before the adapter is built.
	 */
	List<Activity2> formalItems;
	PullToRefreshListView formalRefreshList;
    private ListView formalListView;
	/**
	 * Backs the chat tab's adapter; kept apart from formalItems so each tab pages independently.
	 */
	List<Activity2> chatItems;
	PullToRefreshListView chatRefreshList;
    private ListView chatListView;
    private LinearLayout formalFooterLayout;
    private TextView formalFooterText;
    private LinearLayout chatFooterLayout;
    private TextView chatFooterText;

    
	CustomErrorInfoView errorView = null;
	
    private DecentListAdapter formalAdapter = null;
    private FreeChatListAdapter2 chatAdapter = null;
		
	boolean formalHasMore=true;
	boolean chatHasMore=true;

	/**
	 * Per tab, refreshing or loadingMore being true keeps that tab's list visible instead of
	 * showing the full-screen loading view.
	 */
	boolean formalRefreshing = false;
	boolean chatRefreshing = false;
	
	boolean formalLoadingMore = false;
	boolean chatLoadingMore = false;
	
	/**
	 * Read by the footer update for each tab: false shows or keeps the end footer, true removes
	 * it.
	 */
	boolean formalFooterPending = true;
	boolean chatFooterPending = true;
	
	/**
	 * Each tab's page number is sent with its own request, so paging one tab does not move the
	 * other.
	 */
	int formalPage = 0;
	int chatPage = 0;

	public SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_list);
        
        //侧滑返回
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackground(null);
        overridePendingTransition(R.anim.activity_ani_enter, 0);        	
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
				R.layout.swipe_back_layout, null);
		// The inflated swipe-back layout is attached to this activity after setContentView, so it
		// wraps the content just set.
		swipeBackLayout.attachToActivity(this);
		//侧滑返回
        
        initData();
        initViews();
        initListeners();
        // Only the formal tab is requested at start; the chat list starts hidden and is not loaded
        // here.
        loadFormal();
    }

    private void initData() {
        formalItems = new ArrayList<>();
        chatItems = new ArrayList<>();
	}
    
    private void initViews(){
  	    formalButton = (Button)findViewById(R.id.btn_formalThing);
  	    chatButton = (Button)findViewById(R.id.btn_Chat);
  	    backButton = (Button)findViewById(R.id.btn_back);
        formalRefreshList = (PullToRefreshListView)findViewById(R.id.prl_myPublishFormalListview);
        formalRefreshList.setMode(Mode.BOTH);
        formalRefreshList.setVisibility(View.VISIBLE);
    	initFormalList();
        
        chatRefreshList = (PullToRefreshListView)findViewById(R.id.prl_myPublishChatListview);
        chatRefreshList.setMode(Mode.BOTH);
        // The chat list starts hidden, so the formal tab is the one shown first.
        chatRefreshList.setVisibility(View.GONE);
        initChatList();
        
        errorView = (CustomErrorInfoView)findViewById(R.id.error_view);
        // The same error view serves both tabs, and its click listener decides what to reload.
        errorView.setOnClickListener(new PublishToggleClickListener(this));
    }
    
    private void initFormalList(){
    	formalListView = formalRefreshList.getRefreshableView(); 
    	formalRefreshList.setOnRefreshListener(new MyPublishFormalRefreshListener(this));
        formalAdapter =  new DecentListAdapter(this,formalItems);
        formalListView.setAdapter(formalAdapter);
        formalListView.setOnItemClickListener(new MyPublishFormalItemClickListener(this));
    }
    
    private void initChatList(){
    	chatListView = chatRefreshList.getRefreshableView(); 
    	chatRefreshList.setOnRefreshListener(new MyPublishCasualRefreshListener(this));
        chatAdapter =  new FreeChatListAdapter2(this,chatItems);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnItemClickListener(new MyPublishCasualItemClickListener(this));//点击随便聊条目之后的动作
    }
	
    private void initListeners() {
        backButton.setOnClickListener(new MyPublishBackClickListener(this));//点击返回按钮之后的动作
        formalButton.setOnClickListener(new MyPublishTabOnClickListener(this));//点击正经事按钮之后
        chatButton.setOnClickListener(new MyPublishTabOffClickListener(this));//点击随便聊按钮之后
	}
    
	/**
     * 加载正经事
     */

    final void loadFormal() {
        // The loading view hides both lists, because the error view is shared by the two tabs.
        if(!formalRefreshing && !formalLoadingMore){
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			formalRefreshList.setVisibility(View.GONE);
			chatRefreshList.setVisibility(View.GONE);
		}
		PostQueryTask postTask = new PostQueryTask(
        		new MyPublishFormalResultListener(this));
        // The formal query sends the fixed value "1" and the formal page as text, for example page
        // 0 as "0".
        postTask.execute(new ApiRequest[]{new GetMyPublishFormalQuery(AppData.getToken(),"1",""+formalPage)});
    }

    /**
     * 加载随便聊
     */
    final void loadChat() {
        if(!chatRefreshing && !chatLoadingMore){
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			formalRefreshList.setVisibility(View.GONE);
			chatRefreshList.setVisibility(View.GONE);
		}
		PostQueryTask postTask = new PostQueryTask(
        		new MyPublishCasualResultListener(this));
        // The chat query sends the fixed value "2" and the chat page as text, with its own counter
        // kept apart from the formal one.
        postTask.execute(new ApiRequest[]{new GetMyPublishCasualQuery(AppData.getToken(),"2",""+chatPage)});
    }

    /**
     * 更新正经事界面
     */
    final void updateFormalFooter(){
    	// Applies whatever the result listener put into formalItems and stops the pull indicator
    	// before the footer is adjusted.
    	formalAdapter.notifyDataSetChanged();
    	formalRefreshList.onRefreshComplete();
        // A footer count of 1 means this tab has no end footer yet; 2 means the one added here is
        // attached.
        if(formalFooterPending==false && formalListView.getFooterViewsCount()==1){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            formalFooterLayout = (LinearLayout) inflater.inflate(R.layout.include_footer_template, null, false);
            formalFooterLayout.setClickable(false);
            formalFooterText = (TextView) formalFooterLayout.findViewById(R.id.tv_footer);
            // An empty formalItems list gets the prompt to publish, and a non-empty one the
            // no-more text.
            if(formalItems.size() == 0){
            	formalFooterText.setText("亲，您暂时还没有发布正经事,赶快去发布吧...");
            }else{
            	formalFooterText.setText("亲，没有更多了...");
            }
            formalListView.addFooterView(formalFooterLayout, null, false);
            // Pull-up is disabled while the footer shows, leaving only pull-down refresh on this
            // tab.
            formalRefreshList.setMode(Mode.PULL_FROM_START);
        }else if(formalFooterPending== false && formalListView.getFooterViewsCount()==2){
            if(formalItems.size() == 0){
            	formalFooterText.setText("亲，您暂时还没有发布正经事,赶快去发布吧...");
            }else{
            	formalFooterText.setText("亲，没有更多了...");
            }
        }else if(formalFooterPending==true && formalListView.getFooterViewsCount()==2){
            formalListView.removeFooterView(formalFooterLayout);
            formalRefreshList.setMode(Mode.BOTH);
        }  	
    }
    /**
     * 更新随便聊界面
     */
    final void updateChatFooter() {
    	chatAdapter.notifyDataSetChanged();
    	chatRefreshList.onRefreshComplete();
        // Same footer rules as the formal tab, applied to the chat list and its own footer views.
        if(chatFooterPending == false && chatListView.getFooterViewsCount()==1){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            chatFooterLayout = (LinearLayout) inflater.inflate(R.layout.include_footer_template, null, false);
            chatFooterLayout.setClickable(false);
            chatFooterText = (TextView) chatFooterLayout.findViewById(R.id.tv_footer);
            if(chatItems.size() == 0){
            	chatFooterText.setText("亲，您暂时还没有发布随便聊，赶快去发布吧...");
            }else{
            	chatFooterText.setText("亲，没有更多了...");
            }
            chatListView.addFooterView(chatFooterLayout, null, false);
            // Pull-up stays off for the chat tab while its end footer is shown.
            chatRefreshList.setMode(Mode.PULL_FROM_START);
        }else if(chatFooterPending == false && chatListView.getFooterViewsCount()==2){
            if(chatItems.size() == 0){
            	chatFooterText.setText("亲，您暂时还没有发布随便聊，赶快去发布吧...");
            }else{
            	chatFooterText.setText("亲，没有更多了...");
            }
        }else if(chatFooterPending == true && chatListView.getFooterViewsCount()==2){
            chatListView.removeFooterView(chatFooterLayout);
            chatRefreshList.setMode(Mode.BOTH);
        }  	
    }

    /**
     * Starts cls with Data copied in as intent extras; the launch always comes from this activity.
     */
    protected void openActivity(Class<?> cls, Bundle Data) {
        Intent intent = new Intent();
        intent.setClass(MyPublishActivity.this, cls);
        intent.putExtras(Data);
        startActivity(intent);
    }
    
	/**
	 * Both this and finish apply the same exit animation, so closing through either path slides
	 * out the same way.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_ani_exist);
	}

	@Override
	public void finish() {
		super.finish();
        overridePendingTransition(0, R.anim.activity_ani_exist);
	}
}
