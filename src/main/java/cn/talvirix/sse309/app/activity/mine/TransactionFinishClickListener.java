/*
 * Click handler that closes WalletTransactionActivity by finishing it, with no other change of
 * state.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class TransactionFinishClickListener implements View.OnClickListener {
    final WalletTransactionActivity activity;

    TransactionFinishClickListener(WalletTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
