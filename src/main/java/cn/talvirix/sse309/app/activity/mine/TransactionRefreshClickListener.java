/*
 * Refresh-button handler that reloads the list for the current tab. The commission tab sets
 * firstLoad and the profit tab clears it. Unlike the pull listeners, it sets the matching loading
 * flag to false.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class TransactionRefreshClickListener implements View.OnClickListener {
    final WalletTransactionActivity activity;

    TransactionRefreshClickListener(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.firstLoad) {
            activity.commissionLoading = false;
            activity.loadCommissions();
        } else {
            activity.profitLoading = false;
            activity.loadProfits();
        }
    }
}
