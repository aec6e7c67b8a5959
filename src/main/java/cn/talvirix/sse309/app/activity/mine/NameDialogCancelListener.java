/*
 * Closes the shared edit dialog, leaving the name view and the profile unchanged.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class NameDialogCancelListener implements android.view.View.OnClickListener {
   final InformationActivity activity;

   NameDialogCancelListener(InformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
        activity.editDialog.dismiss();
   }
}
