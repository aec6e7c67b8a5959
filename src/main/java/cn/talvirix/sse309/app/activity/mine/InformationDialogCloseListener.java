/*
 * Dismisses the information screen's shared edit dialog and submits nothing.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class InformationDialogCloseListener implements View.OnClickListener {
   final InformationActivity activity;

   InformationDialogCloseListener(InformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
        activity.editDialog.dismiss();
   }
}
