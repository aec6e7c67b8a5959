/*
 * Opens ForumCasualInfoActivity for a tapped row of the chat list, passing that item's activity id
 * under the key feedId.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;

class MyPublishCasualItemClickListener implements AdapterView.OnItemClickListener {

	Bundle bundle;

	final MyPublishActivity activity;

	MyPublishCasualItemClickListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		bundle = new Bundle();
		// Row position p reads chatItems at index p - 1, so position 1 opens item 0.
		bundle.putInt("feedId",
				this.activity.chatItems.get(position - 1).getActivityId());
		this.activity.openActivity(ForumCasualInfoActivity.class, bundle);
	}

}
