/*
 * Re-runs the offline activity request when the error view is tapped, leaving isLoading as it is.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;
import android.view.View.OnClickListener;

class OfflineActivityRetryListener implements OnClickListener {


	final OfflineActivityAreaFragment fragment;

	OfflineActivityRetryListener(OfflineActivityAreaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.requestActivities();
	}

}
