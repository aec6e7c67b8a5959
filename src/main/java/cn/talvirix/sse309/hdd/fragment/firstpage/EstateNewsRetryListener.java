/*
 * Retries the Estate news request when the error view is tapped, as a first-page load with page 0
 * and both pull flags cleared.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;
import android.view.View.OnClickListener;

class EstateNewsRetryListener implements OnClickListener {


	final CurrentAffairsNewsEstateFragment fragment;

	EstateNewsRetryListener(CurrentAffairsNewsEstateFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.page = 0;
		fragment.isRefreshing = false;
		fragment.isLoadingMore = false;
		fragment.requestNews();
	}

}
