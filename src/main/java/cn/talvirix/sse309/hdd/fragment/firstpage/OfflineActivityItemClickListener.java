/*
 * Opens the details screen for a tapped offline activity, putting its getProjectId value into the
 * activityId extra.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.talvirix.sse309.hdd.activity.firstpage.OfflineActivityAreaDetailsActivity;

class OfflineActivityItemClickListener implements OnItemClickListener {

	Bundle bundle;
	
	final OfflineActivityAreaFragment fragment;

	OfflineActivityItemClickListener(OfflineActivityAreaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		bundle = new Bundle();
        // The position counts one row ahead of the activities, because the fragment adds no header
        // of its own; position 1 reads activityList index 0.
        bundle.putInt("activityId", fragment.activityList.get(position-1).getProjectId());
        fragment.openActivityWithExtras(OfflineActivityAreaDetailsActivity.class, bundle);

	}

}
