package cn.talvirix.sse309.app.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the number formatted as groups of 3, 4 and 4 digits separated by spaces.
class PayPasswordNumberWatcher
        implements TextWatcher {
    /**
     * Every rewrite goes to activity.phoneEditText, so this watcher must be attached to that
     * field.
     */
    final WalletForgetPayPasswordActivity activity;

    PayPasswordNumberWatcher(WalletForgetPayPasswordActivity walletforgetpaypasswordactivity) {
        activity = walletforgetpaypasswordactivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Spaces belong at indexes 3 and 8, as in "123 4567 8901". Each branch fixes one missing or
     * shifted space. setText calls this method again, so each result must match no branch or the
     * calls never stop. The caret is always moved to the end.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        int length = str.length();
        // Four characters: a trailing space is dropped ("123 " becomes "123"), "12 4" loses its
        // space, and "1234" becomes "123 4".
        if (length == 4) {
            if (str.substring(3).equals(new String(" "))) {
                String s1 = str.substring(0, 3);
                activity.phoneEditText.setText(s1);
                activity.phoneEditText.setSelection(s1.length());
            } else if (str.substring(2, 3).equals(new String(" "))) {
                String s2 = str.substring(0, 2) + str.substring(3);
                activity.phoneEditText.setText(s2);
                activity.phoneEditText.setSelection(s2.length());
            } else if (!str.substring(3).equals(new String(" "))) {
                String s3 = str.substring(0, 3) + " " + str.substring(3);
                activity.phoneEditText.setText(s3);
                activity.phoneEditText.setSelection(s3.length());
            }
        } else if (length > 4 && length < 9) {
            if (str.substring(2, 3).equals(new String(" "))) {
                String s4 = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4);
                activity.phoneEditText.setText(s4);
                activity.phoneEditText.setSelection(s4.length());
            } else if (str.substring(4, 5).equals(new String(" "))) {
                String s5 = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5);
                activity.phoneEditText.setText(s5);
                activity.phoneEditText.setSelection(s5.length());
            } else if (str.substring(length - 1).equals(new String(" "))) {
                String s49 = str.substring(0, length - 1);
                activity.phoneEditText.setText(s49);
                activity.phoneEditText.setSelection(s49.length());
            }
        } else if (length == 9) {
            if (str.substring(8).equals(new String(" "))) {
                String s6 = str.substring(0, 8);
                activity.phoneEditText.setText(s6);
                activity.phoneEditText.setSelection(s6.length());
            } else if (str.substring(2, 3).equals(new String(" "))) {
                String s7 = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8);
                activity.phoneEditText.setText(s7);
                activity.phoneEditText.setSelection(s7.length());
            } else if (str.substring(4, 5).equals(new String(" "))) {
                String s8 = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8);
                activity.phoneEditText.setText(s8);
                activity.phoneEditText.setSelection(s8.length());
            } else if (str.substring(7, 8).equals(new String(" "))) {
                String s9 = str.substring(0, 7) + str.substring(8);
                activity.phoneEditText.setText(s9);
                activity.phoneEditText.setSelection(s9.length());
            } else if (!str.substring(8).equals(new String(" "))) {
                String s10 = str.substring(0, 8) + " " + str.substring(8);
                activity.phoneEditText.setText(s10);
                activity.phoneEditText.setSelection(s10.length());
            }
        } else if (length > 9) {
            if (str.substring(2, 3).equals(new String(" "))) {
                String s11 = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.phoneEditText.setText(s11);
                activity.phoneEditText.setSelection(s11.length());
            } else if (str.substring(4, 5).equals(new String(" "))) {
                String s12 = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.phoneEditText.setText(s12);
                activity.phoneEditText.setSelection(s12.length());
            } else if (str.substring(7, 8).equals(new String(" "))) {
                String s13 = str.substring(0, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.phoneEditText.setText(s13);
                activity.phoneEditText.setSelection(s13.length());
            } else if (str.substring(9, 10).equals(new String(" "))) {
                String s14 = str.substring(0, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.phoneEditText.setText(s14);
                activity.phoneEditText.setSelection(s14.length());
            } else if (str.substring(length - 1).equals(new String(" "))) {
                String s50 = str.substring(0, length - 1);
                activity.phoneEditText.setText(s50);
                activity.phoneEditText.setSelection(s50.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
