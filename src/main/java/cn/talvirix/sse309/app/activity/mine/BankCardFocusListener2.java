/*
 * Copies a custom bank name into the activity when the other-bank input loses focus, so
 * bankNames[1] and bankName hold what was typed.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class BankCardFocusListener2
        implements android.view.View.OnFocusChangeListener {
    final WalletAddBankCardActivity activity;

    BankCardFocusListener2(WalletAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Empty input leaves the earlier name untouched.
        if (!hasFocus && activity.otherBankNameInput.getText().toString().length() > 0) {
            activity.bankNames[1] = activity.otherBankNameInput.getText().toString();
            activity.bankName = activity.otherBankNameInput.getText().toString();
        }
    }
}
