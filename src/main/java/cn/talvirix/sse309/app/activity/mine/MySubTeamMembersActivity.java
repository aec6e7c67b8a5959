/*
 * Lists the members of one level of the user's team, where the level comes from the launching
 * intent. onCreate reads the level, builds a list with pulling turned off, and calls loadData,
 * which sends a GetMySubTeamQuery for that level through PostQueryTask.
 * MySubTeamMembersResultListener handles the reply through a reference to this activity and fills
 * items, and refreshList applies the new items to the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.TeamMemberListAdapter;
import cn.talvirix.sse309.hdd.model.MenuItem2;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMySubTeamQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队成员，在本Activity中，用户可以查看自己某一级团队的成员。
 */
public class MySubTeamMembersActivity extends BaseActivity {

	PullToRefreshListView refreshListView;
    private ListView listView;
	private TeamMemberListAdapter adapter;
	/**
	 * Parsed once from the launching intent and used both for the title and as the query argument.
	 */
	private int teamLevel;
	private final String TAG="MySubTeamMembersActivity" ;
	CustomErrorInfoView errorView = null;
	/**
	 * Created in initData, which must run before initViews builds the adapter around it.
	 */
	List<MenuItem2> items = null;
	

    @Override
    public String getPageName() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_template);
        initData();
        initViews();
        loadData();
    }

    private void initData() {
    	// The extra must be a numeric string: a value like "abc" makes parseInt throw, and
    	// launching with no extras at all makes getExtras return null, so the chained call fails.
    	teamLevel = Integer.parseInt(this.getIntent().getExtras().getString("teamLevel"));
        items = new ArrayList<MenuItem2>();
    }

    private void initViews(){
        
         // The title is built from the level number, so level 2 reads "2级团队".
         getTitleView().setText(teamLevel+"级团队");

        refreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pulling is turned off entirely, so this list reloads only through loadData.
        refreshListView.setMode(Mode.DISABLED);

        listView = refreshListView.getRefreshableView();
        adapter = new TeamMemberListAdapter(this,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MySubTeamMemberItemClickListener(this));
        errorView = (CustomErrorInfoView)findViewById(R.id.error_view);
        errorView.setOnClickListener(new MySubTeamMembersRetryListener(this));
    }

    final void loadData() {
    	// Every load, including a retry, shows the loading view and hides the list until the
    	// result listener changes them.
    	errorView.setState(CustomErrorInfoView.ViewState.LOADING);
    	refreshListView.setVisibility(View.GONE);		
    	PostQueryTask postTask = new PostQueryTask(
        		new MySubTeamMembersResultListener(this));
        // The level is sent as text and, unlike the other queries here, without the user's token.
        postTask.execute(new ApiRequest[]{new GetMySubTeamQuery(String.valueOf(teamLevel))});
    }

    /**
     * Pushes changes in items to the adapter; onRefreshComplete is called even though pulling is
     * disabled.
     */
    final void refreshList() {
    	adapter.notifyDataSetChanged();
    	refreshListView.onRefreshComplete();
    }

}
