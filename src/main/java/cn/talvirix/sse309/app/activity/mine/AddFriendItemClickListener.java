/*
 * Opens the home page of the user tapped in the add-friend list, passing that user's account id as
 * "userId", and then closes the add-friend screen.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AddFriendItemClickListener implements AdapterView.OnItemClickListener {
   final AddFriendActivity activity;

   Bundle extras;

   AddFriendItemClickListener(AddFriendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      extras = new Bundle();
      // Rows start one past the data, so position 1 reads users.get(0).
      extras.putInt("userId", activity.users.get(position - 1).getAccountId());
      activity.openActivity(UserHomePageActivity.class, extras);
      activity.finish();
   }
}
