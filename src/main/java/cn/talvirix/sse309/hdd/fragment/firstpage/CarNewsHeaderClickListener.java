/*
 * Opens the details screen for the Car fragment's headline when the header is tapped, putting the
 * headline's getCompanyId value into the newsId extra.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;

class CarNewsHeaderClickListener implements OnClickListener {

	Bundle bundle;
	
	final CurrentAffairsNewsCarFragment fragment;

	CarNewsHeaderClickListener(CurrentAffairsNewsCarFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A new Bundle on each tap, so no extras carry over from an earlier click.
		bundle = new Bundle();
		bundle.putInt("newsId", fragment.headItem.getCompanyId());
		fragment.openPageWithExtras(CurrentAffairsNewsDetailsActivity.class, bundle);
	}

}
