/*
 * Dismisses InformationActivity's editDialog on click, the same action as DialogCancelListener;
 * nothing is submitted.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * 终止对话框的监听器
 */
class DialogDismissListener implements View.OnClickListener{
    final InformationActivity activity;

    DialogDismissListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editDialog.dismiss();
    }
}
