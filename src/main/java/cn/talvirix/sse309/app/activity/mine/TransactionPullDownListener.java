/*
 * Pull-to-refresh listener that reloads commissions with commissionLoading set to true. The
 * refresh button's path sets the same flag to false before loading.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TransactionPullDownListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final WalletTransactionActivity activity;

    TransactionPullDownListener(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.commissionLoading = true;
        activity.loadCommissions();
    }
}
