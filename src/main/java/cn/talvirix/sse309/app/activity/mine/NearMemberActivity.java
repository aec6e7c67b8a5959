/*
 * Finds members near the user by taking a location fix first and then asking the server for
 * members around that point. onCreate builds the list and then hooks this screen's
 * LocationListener onto the location client held by AppData and applies the location options. When
 * a fix arrives, the listener stores latitude and longitude and calls requestNearby, which sends a
 * GetMyAroundMemberQuery through PostQueryTask, and NearMemberResultListener handles the reply
 * through a reference to this activity. refreshList applies the fetched members to the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.NearMemberListAdapter;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMyAroundMemberQuery;
import cn.talvirix.sse309.hdd.view.DialogHelper;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近会员,在本Activity中，可以发现附近会员
 */
public class NearMemberActivity extends BaseActivity {

	private static final String TAG = "NearMemberActivity";
    List<UserProfile> items;
    PullToRefreshListView refreshListView;
    private ListView listView;
    
    CustomErrorInfoView errorView = null;
    private NearMemberListAdapter adapter = null;
    /**
     * When false, requestNearby shows the full-screen loading view; when true it leaves the
     * current list visible during the request.
     */
    Boolean loading = false;

    public LocationClient locationClient = null;
    /**
     * Created once with the activity, so the instance registered in initLocation is the same one
     * unregistered in onDestroy.
     */
    public BDLocationListener locationListener = new LocationListener();
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coordType = "gcj02";
    /**
     * Stay at 0.0 until the first fix arrives, and are overwritten by each later fix.
     */
    public double latitude;
    public double longitude;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_template);
        getTitleView().setText("附近会员");

        items = new ArrayList<UserProfile>();
        initViews();
        // initViews must run first, because a location result calls requestNearby, which uses
        // errorView and refreshListView.
        initLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
	protected void onStop() {
    	locationClient.i();
		super.onStop();
	}

    @Override
    protected void onDestroy() {
    	// The client is shared, so this screen's listener must not outlive it.
    	locationClient.unRegisterLocationListener(locationListener);
    	super.onDestroy();
    }
    
    /**
     * 初始化百度定位
     */
    private void initLocation() {
    	// The client is the shared instance held by AppData, not one created by this screen. This
    	// screen only adds its own listener to it, and removes it at destroy.
    	locationClient = AppData.getInstance().locationClient;
    	locationClient.b(locationListener);
    	// The options are applied to the client before the following call on it.
    	startLocating();
    	locationClient.h();
	}

	private void initViews(){
        refreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Only pull-down refresh is offered, since the request returns a single set of nearby
        // members with no paging.
        refreshListView.setMode(Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new NearMemberRefreshListener(this));
        listView = refreshListView.getRefreshableView();
        adapter = new NearMemberListAdapter(this,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NearMemberItemClickListener(this));
        errorView = (CustomErrorInfoView)findViewById(R.id.error_view);
        errorView.setOnClickListener(new NearMemberRetryListener(this));
    }

    final void requestNearby() {
    	if(!loading){
			errorView.setState(CustomErrorInfoView.ViewState.LOADING);
			refreshListView.setVisibility(View.GONE);
		}
    	PostQueryTask postTask = new PostQueryTask(
        		new NearMemberResultListener(this));
    	// When the user is not logged in, no request is sent, and the loading view set just above
    	// is not cleared by this method.
    	if(AppData.isLoggedIn())
        	postTask.execute(new ApiRequest[]{new GetMyAroundMemberQuery(AppData.getToken(),String.valueOf(latitude),String.valueOf(longitude))});
    }

    final void refreshList(){
    	adapter.notifyDataSetChanged();
    	refreshListView.onRefreshComplete();
    }

    /**
     * 设置定位参数
     */
    private void startLocating() {
    	// Built fresh on each call and then applied to the shared client with setLocOption.
    	LocationClientOption option = new LocationClientOption();
    	option.setLocationMode(locationMode);
    	option.a(coordType);
    	// The argument is 10 × 60 × 1000, which is 600000.
    	option.a(10 * 60 * 1000);
    	option.a(true);
    	locationClient.setLocOption(option);
    }

    
    /**
     * 定位结果回调，定位成功后请求附近会员
     */
    public class LocationListener implements BDLocationListener {

        @Override 
        public void onReceiveLocation(BDLocation location) {
        	// A null result shows the failure dialog and sends no request, so the list stays as it
        	// was.
        	if (location == null){
        		DialogHelper.showAlertDialog(NearMemberActivity.this, "提示","亲，定位失败，请检查网络或打开GPS。", null, null, true).show();
        	}else{
        		// Both values are later sent as text with String.valueOf, so a latitude of 31.2
        		// goes out as "31.2".
        		latitude = location.d();
        		longitude = location.e();
        		requestNearby();
        	}
        }

    }


}
