/*
 * Switches WalletTransactionActivity to its commission tab. The commission button gets pressed
 * artwork and the profit button unpressed artwork, and the commission list is shown while the
 * profit list is hidden.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class CommissionTabClickListener implements View.OnClickListener {
    final WalletTransactionActivity activity;

    CommissionTabClickListener(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commissionButton.setBackgroundResource(R.drawable.activity_wallet_history_commission_pressed);
        activity.commissionListView.setVisibility(View.VISIBLE);
        activity.profitButton.setBackgroundResource(R.drawable.activity_wallet_history_profit_unpressed);
        activity.profitListView.setVisibility(View.GONE);
        // When true, firstLoad marks the commission tab as current, and the refresh button reads
        // it to choose which list to reload.
        activity.firstLoad = true;
    }
}
