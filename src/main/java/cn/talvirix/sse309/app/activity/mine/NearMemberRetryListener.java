/*
 * Retry button handler for NearMemberActivity: it sets loading to false, then calls requestNearby
 * again.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class NearMemberRetryListener implements View.OnClickListener {
	
	final NearMemberActivity activity;

	NearMemberRetryListener(NearMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loading = false;
		this.activity.requestNearby();
	}

}
