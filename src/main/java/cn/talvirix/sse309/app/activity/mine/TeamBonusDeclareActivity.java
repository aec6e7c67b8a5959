/*
 * Static screen that shows the team bonus explanation layout under its title; it loads no data and
 * reports a null page name.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;

/**
 * 团队奖金说明
 */
public class TeamBonusDeclareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_bonus_declare);
		getTitleView().setText("团队奖金说明");
	}

	@Override
	public String getPageName() {
		return null;
	}
}
