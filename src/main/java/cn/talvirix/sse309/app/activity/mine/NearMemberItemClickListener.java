/*
 * Opens UserHomePageActivity for a tapped nearby member, passing that member's account id under
 * the key userId.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class NearMemberItemClickListener implements AdapterView.OnItemClickListener {

	final NearMemberActivity activity;
	
	NearMemberItemClickListener(NearMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// Row position p reads items at index p - 1, so position 1 opens item 0.
		bundle.putInt("userId", this.activity.items.get(position - 1).getAccountId());
		this.activity
				.openActivity(UserHomePageActivity.class,
						bundle);
	}

}
