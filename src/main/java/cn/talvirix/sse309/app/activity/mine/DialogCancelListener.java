/*
 * Closes InformationActivity's shared editDialog when the cancel button is clicked, keeping
 * nothing that was typed.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * 取消按钮的监听器
 */
class DialogCancelListener implements View.OnClickListener{
    final InformationActivity activity;

    DialogCancelListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editDialog.dismiss();
    }
}
