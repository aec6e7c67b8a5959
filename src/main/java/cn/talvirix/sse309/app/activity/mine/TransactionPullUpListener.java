/*
 * Pull-to-refresh listener that reloads profits with profitLoading set to true. The refresh
 * button's path sets that flag to false instead.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TransactionPullUpListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final WalletTransactionActivity activity;

    TransactionPullUpListener(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.profitLoading = true;
        activity.loadProfits();
    }
}
