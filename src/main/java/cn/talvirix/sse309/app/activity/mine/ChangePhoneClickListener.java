package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * Click handler that opens the edit dialog for changing the customer's phone number.
 */
class ChangePhoneClickListener implements View.OnClickListener {


    final CustomerDetailActivity activity;

    ChangePhoneClickListener(CustomerDetailActivity activity)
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
        // The dialog is tied to phoneView, the view that holds the number being changed.
        activity.showEditDialog("变更号码", activity.phoneView);
    }
}
