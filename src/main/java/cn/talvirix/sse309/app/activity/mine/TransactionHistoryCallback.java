/*
 * Applies a profit-history query result to WalletTransactionActivity. A non-null response replaces
 * profitItems with the returned businesses, stores the returned price in headerOffset and stops
 * the profit list's refresh. It then marks success and shows the profit list while hiding the
 * commission list. A null response shows the error state and hides both lists, but only if the
 * error view and both lists exist.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.BusinessPriceResult;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class TransactionHistoryCallback implements PostQueryTask.QueryCallback {
    final WalletTransactionActivity activity;

    TransactionHistoryCallback(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((BusinessPriceResult)result);
    }

    public void handleResult(BusinessPriceResult response) {
        if(response != null){
            activity.profitItems.clear();
            if(response.getBusinesses() != null)
                activity.profitItems.addAll(response.getBusinesses());
            // headerOffset is also written by the commission-list callback, so it holds whichever
            // reply arrived last.
            activity.headerOffset = response.getPrice();
            activity.stopProfitRefresh();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.commissionListView.setVisibility(View.GONE);
            activity.profitListView.setVisibility(View.VISIBLE);
        } else {
            if(activity.errorView != null && activity.commissionListView != null && activity.profitListView != null) {
                activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                activity.commissionListView.setVisibility(View.GONE);
                activity.profitListView.setVisibility(View.GONE);
            }
        }
    }
}
