/*
 * Closes the activity's shared edit dialog without changing the ID number or submitting anything.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class IdCardDialogCancelListener implements View.OnClickListener {
   final InformationActivity activity;

   IdCardDialogCancelListener(InformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
        activity.editDialog.dismiss();
   }
}
