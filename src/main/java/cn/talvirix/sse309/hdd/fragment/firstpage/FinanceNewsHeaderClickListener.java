/*
 * Opens the details screen for the Finance fragment's headline when its header is tapped, putting
 * the headline's getCompanyId value into the newsId extra.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;

class FinanceNewsHeaderClickListener implements OnClickListener {

	Bundle bundle;
	
	final CurrentAffairsNewsFinanceAndEconomicsFragment fragment;

	FinanceNewsHeaderClickListener(CurrentAffairsNewsFinanceAndEconomicsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A new Bundle on each tap, so each launch carries only this headline's id.
		bundle = new Bundle();
		bundle.putInt("newsId", fragment.headItem.getCompanyId());
		fragment.openPageWithExtras(CurrentAffairsNewsDetailsActivity.class, bundle);
	}

}
