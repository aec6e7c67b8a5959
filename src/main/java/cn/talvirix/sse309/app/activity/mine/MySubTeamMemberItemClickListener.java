/*
 * Opens UserHomePageActivity for a tapped team member, passing that member's getSort() value under
 * the key userId.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class MySubTeamMemberItemClickListener implements AdapterView.OnItemClickListener {

	Bundle bundle;

	final MySubTeamMembersActivity activity;

	MySubTeamMemberItemClickListener(MySubTeamMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		bundle = new Bundle();
		// Row position p reads items at index p - 1, so position 3 opens item 2.
		bundle.putInt("userId", this.activity.items.get(position - 1).getSort());
		this.activity
				.openActivity(UserHomePageActivity.class,
						bundle);
	}

}
