/*
 * Team summary screen. onCreate builds the list with a summary header and starts loadTeamData.
 * loadTeamData puts errorView in its loading state, hides the list and posts GetMyTeamQuery with
 * the current token through PostQueryTask, handing the reply to TeamResultListener, which holds
 * this screen. refreshUi then redraws the header and rebuilds the adapter from the shared fields.
 * The package-private fields are the state shared with the listeners: TeamRetryListener on the
 * error view, TeamLevelItemClickListener on the rows and TeamBonusClickListener on the header
 * button.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.adapter.TeamAdapter;
import cn.talvirix.sse309.hdd.model.ContactInfo;
import cn.talvirix.sse309.hdd.network.query.GetMyTeamQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队：团队总人数、总奖金和各级团队，点击一级团队查看其成员。
 */
public class TeamActivity extends BaseActivity {

	/**
	 * Can be null when refreshUi runs; refreshUi then replaces it with an empty list.
	 */
	List<ContactInfo> teams;
	/**
	 * Kept as text; when null, refreshUi shows "团队总人数：0人".
	 */
	String totalMemberCount;
	/**
	 * Kept as text; when null, refreshUi shows "团队总奖金：0".
	 */
	String totalBonus;
	boolean isLastPage;
	CustomErrorInfoView errorView;
	PullToRefreshListView refreshListView;
	private ListView listView;
	private TeamAdapter adapter;
	private TextView totalMemberView;
	private TextView totalBonusView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team);
		getTitleView().setText("我的团队");
		teams = new ArrayList<ContactInfo>();
		initViews();
		loadTeamData();
	}

	@Override
	public String getPageName() {
		// This screen reports no page name.
		return null;
	}

	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pulling is disabled; the view serves only as a plain list.
		refreshListView.setMode(Mode.DISABLED);
		listView = refreshListView.getRefreshableView();
		// The summary is the list's own header, below the pull header: level rows start at 2.
		LinearLayout header = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.include_activity_team_header, null, false);
		totalMemberView = (TextView) header.findViewById(R.id.tv_team_total_member);
		totalBonusView = (TextView) header.findViewById(R.id.tv_team_total_bonus);
		Button bonusButton = (Button) header.findViewById(R.id.btn_team_bonus_declare);
		bonusButton.setOnClickListener(new TeamBonusClickListener(this));
		// false makes the header non-selectable, so item clicks come only from the level rows.
		listView.addHeaderView(header, null, false);
		adapter = new TeamAdapter(this, teams);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TeamLevelItemClickListener(this));
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		// A tap on the error view goes to TeamRetryListener.
		errorView.setOnClickListener(new TeamRetryListener(this));
	}

	final void loadTeamData() {
		errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		// The list stays hidden while the query runs.
		refreshListView.setVisibility(View.GONE);
		// The token is read on every call, so a retry uses the current login.
		new PostQueryTask<>(new TeamResultListener(this))
				.execute(new ApiRequest[]{new GetMyTeamQuery(AppData.getToken())});
	}

	/**
	 * TeamResultListener replaces teams with the reply's list, so the adapter is rebuilt on it.
	 */
	final void refreshUi() {
		if (teams == null) {
			teams = new ArrayList<ContactInfo>();
		}
		// Example: when totalMemberCount is "12", the header reads "团队总人数：12人".
		totalMemberView.setText("团队总人数：" + (totalMemberCount == null ? "0" : totalMemberCount) + "人");
		totalBonusView.setText("团队总奖金：" + (totalBonus == null ? "0" : totalBonus));
		// A new adapter is needed because teams may now be a different list object than the one
		// the old adapter holds.
		adapter = new TeamAdapter(this, teams);
		listView.setAdapter(adapter);
		// Ends any refresh indicator, even though pulling is disabled.
		refreshListView.onRefreshComplete();
	}
}
