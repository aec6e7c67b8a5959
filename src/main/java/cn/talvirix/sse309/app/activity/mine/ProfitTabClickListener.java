/*
 * Switches WalletTransactionActivity to its profit tab by swapping the button artwork and list
 * visibility. It also clears firstLoad so that the refresh button reloads profits.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class ProfitTabClickListener implements View.OnClickListener {
    final WalletTransactionActivity activity;

    ProfitTabClickListener(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commissionButton.setBackgroundResource(R.drawable.activity_wallet_history_commission_unpressed);
        activity.commissionListView.setVisibility(View.GONE);
        activity.profitButton.setBackgroundResource(R.drawable.activity_wallet_history_profit_pressed);
        activity.profitListView.setVisibility(View.VISIBLE);
        activity.firstLoad = false;
        // autoRefresh makes the first switch to this tab load profits once. It is cleared before
        // the load, so later switches only change what is visible.
        if(activity.autoRefresh) {
            activity.autoRefresh = false;
            activity.loadProfits();
        }
    }
}
