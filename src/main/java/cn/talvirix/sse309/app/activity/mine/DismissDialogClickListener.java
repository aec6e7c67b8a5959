package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * Closes the shared edit dialog. Nothing entered in it is applied.
 */
class DismissDialogClickListener implements View.OnClickListener {

    final CustomerDetailActivity activity;

    DismissDialogClickListener(CustomerDetailActivity activity)
    {
        this.activity=activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        activity.editDialog.dismiss();
    }
}
