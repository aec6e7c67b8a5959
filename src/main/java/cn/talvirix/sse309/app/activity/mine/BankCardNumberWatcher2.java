package cn.talvirix.sse309.app.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the bank card number grouped in blocks of four digits separated by spaces.
class BankCardNumberWatcher2 implements TextWatcher {
    /**
     * Every rewrite goes to activity.cardNumberInput, so this watcher must be attached to that
     * same field.
     */
    final WalletAddBankCardActivity activity;

    BankCardNumberWatcher2(WalletAddBankCardActivity walletaddbankcardactivity) {
        activity = walletaddbankcardactivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Spaces belong at indexes 4, 9, 14 and 19, as in "1234 5678 9012 3456 7". Each branch finds
     * one missing or shifted space from the length and rebuilds the whole string. setText calls
     * this method again, so every rewrite must give text that no branch changes; otherwise the
     * calls recurse without end. The caret is always moved to the end.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        int length = str.length();
        // Five characters means the first group is full. A trailing space is dropped, so
        // backspacing over "1234 5" gives "1234" and a typed space never stays. "123 5" (a digit
        // deleted from the first group) loses its space, and "12345" becomes "1234 5".
        if (length == 5) {
            if (str.substring(4).equals(new String(" "))) {
                String s1 = str.substring(0, 4);
                activity.cardNumberInput.setText(s1);
                activity.cardNumberInput.setSelection(s1.length());
            } else if (str.substring(3, 4).equals(new String(" "))) {
                String s2 = str.substring(0, 3) + str.substring(4);
                activity.cardNumberInput.setText(s2);
                activity.cardNumberInput.setSelection(s2.length());
            } else if (!str.substring(4).equals(new String(" "))) {
                String s3 = str.substring(0, 4) + " " + str.substring(4);
                activity.cardNumberInput.setText(s3);
                activity.cardNumberInput.setSelection(s3.length());
            }
        } else if (length > 5 && length < 10) {
            if (str.substring(3, 4).equals(new String(" "))) {
                String s4 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5);
                activity.cardNumberInput.setText(s4);
                activity.cardNumberInput.setSelection(s4.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s5 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6);
                activity.cardNumberInput.setText(s5);
                activity.cardNumberInput.setSelection(s5.length());
            } else if (str.substring(length - 1).equals(new String(" "))) {
                String s45 = str.substring(0, length - 1);
                activity.cardNumberInput.setText(s45);
                activity.cardNumberInput.setSelection(s45.length());
            }
        } else if (length == 10) {
            if (str.substring(9).equals(new String(" "))) {
                String s6 = str.substring(0, 9);
                activity.cardNumberInput.setText(s6);
                activity.cardNumberInput.setSelection(s6.length());
            } else if (str.substring(3, 4).equals(new String(" "))) {
                String s7 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9);
                activity.cardNumberInput.setText(s7);
                activity.cardNumberInput.setSelection(s7.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s8 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9);
                activity.cardNumberInput.setText(s8);
                activity.cardNumberInput.setSelection(s8.length());
            } else if (str.substring(8, 9).equals(new String(" "))) {
                String s9 = str.substring(0, 8) + str.substring(9);
                activity.cardNumberInput.setText(s9);
                activity.cardNumberInput.setSelection(s9.length());
            } else if (!str.substring(9).equals(new String(" "))) {
                String s10 = str.substring(0, 9) + " " + str.substring(9);
                activity.cardNumberInput.setText(s10);
                activity.cardNumberInput.setSelection(s10.length());
            }
        } else if (length > 10 && length < 15) {
            if (str.substring(3, 4).equals(new String(" "))) {
                String s11 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10);
                activity.cardNumberInput.setText(s11);
                activity.cardNumberInput.setSelection(s11.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s12 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11);
                activity.cardNumberInput.setText(s12);
                activity.cardNumberInput.setSelection(s12.length());
            } else if (str.substring(8, 9).equals(new String(" "))) {
                String s13 = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10);
                activity.cardNumberInput.setText(s13);
                activity.cardNumberInput.setSelection(s13.length());
            } else if (str.substring(10, 11).equals(new String(" "))) {
                String s14 = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11);
                activity.cardNumberInput.setText(s14);
                activity.cardNumberInput.setSelection(s14.length());
            } else if (str.substring(length - 1).equals(new String(" "))) {
                String s46 = str.substring(0, length - 1);
                activity.cardNumberInput.setText(s46);
                activity.cardNumberInput.setSelection(s46.length());
            }
        } else if (length == 15) {
            if (str.substring(3, 4).equals(new String(" "))) {
                String s15 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14);
                activity.cardNumberInput.setText(s15);
                activity.cardNumberInput.setSelection(s15.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s16 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14);
                activity.cardNumberInput.setText(s16);
                activity.cardNumberInput.setSelection(s16.length());
            } else if (str.substring(8, 9).equals(new String(" "))) {
                String s17 = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14);
                activity.cardNumberInput.setText(s17);
                activity.cardNumberInput.setSelection(s17.length());
            } else if (str.substring(10, 11).equals(new String(" "))) {
                String s18 = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14);
                activity.cardNumberInput.setText(s18);
                activity.cardNumberInput.setSelection(s18.length());
            } else if (str.substring(13, 14).equals(new String(" "))) {
                String s19 = str.substring(0, 13) + str.substring(14);
                activity.cardNumberInput.setText(s19);
                activity.cardNumberInput.setSelection(s19.length());
            } else if (str.substring(14).equals(new String(" "))) {
                String s20 = str.substring(0, 14);
                activity.cardNumberInput.setText(s20);
                activity.cardNumberInput.setSelection(s20.length());
            } else if (!str.substring(14).equals(new String(" "))) {
                String s21 = str.substring(0, 14) + " " + str.substring(14);
                activity.cardNumberInput.setText(s21);
                activity.cardNumberInput.setSelection(s21.length());
            }
        } else if (length > 15 && length < 20) {
            if (str.substring(3, 4).equals(new String(" "))) {
                String s22 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15);
                activity.cardNumberInput.setText(s22);
                activity.cardNumberInput.setSelection(s22.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s23 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16);
                activity.cardNumberInput.setText(s23);
                activity.cardNumberInput.setSelection(s23.length());
            } else if (str.substring(8, 9).equals(new String(" "))) {
                String s24 = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15);
                activity.cardNumberInput.setText(s24);
                activity.cardNumberInput.setSelection(s24.length());
            } else if (str.substring(10, 11).equals(new String(" "))) {
                String s25 = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16);
                activity.cardNumberInput.setText(s25);
                activity.cardNumberInput.setSelection(s25.length());
            } else if (str.substring(13, 14).equals(new String(" "))) {
                String s26 = str.substring(0, 13) + str.substring(14, 15) + " " + str.substring(15);
                activity.cardNumberInput.setText(s26);
                activity.cardNumberInput.setSelection(s26.length());
            } else if (str.substring(15, 16).equals(new String(" "))) {
                String s27 = str.substring(0, 14) + " " + str.substring(14, 15) + str.substring(16);
                activity.cardNumberInput.setText(s27);
                activity.cardNumberInput.setSelection(s27.length());
            } else if (str.substring(length - 1).equals(new String(" "))) {
                String s47 = str.substring(0, length - 1);
                activity.cardNumberInput.setText(s47);
                activity.cardNumberInput.setSelection(s47.length());
            }
        } else if (length == 20) {
            if (str.substring(3, 4).equals(new String(" "))) {
                String s28 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19);
                activity.cardNumberInput.setText(s28);
                activity.cardNumberInput.setSelection(s28.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s29 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(s29);
                activity.cardNumberInput.setSelection(s29.length());
            } else if (str.substring(8, 9).equals(new String(" "))) {
                String s30 = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19);
                activity.cardNumberInput.setText(s30);
                activity.cardNumberInput.setSelection(s30.length());
            } else if (str.substring(10, 11).equals(new String(" "))) {
                String s31 = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(s31);
                activity.cardNumberInput.setSelection(s31.length());
            } else if (str.substring(13, 14).equals(new String(" "))) {
                String s32 = str.substring(0, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19);
                activity.cardNumberInput.setText(s32);
                activity.cardNumberInput.setSelection(s32.length());
            } else if (str.substring(15, 16).equals(new String(" "))) {
                String s33 = str.substring(0, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(s33);
                activity.cardNumberInput.setSelection(s33.length());
            } else if (str.substring(18, 19).equals(new String(" "))) {
                String s34 = str.substring(0, 18) + str.substring(19);
                activity.cardNumberInput.setText(s34);
                activity.cardNumberInput.setSelection(s34.length());
            } else if (str.substring(19).equals(new String(" "))) {
                String s35 = str.substring(0, 19);
                activity.cardNumberInput.setText(s35);
                activity.cardNumberInput.setSelection(s35.length());
            } else if (!str.substring(19).equals(new String(" "))) {
                String s36 = str.substring(0, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(s36);
                activity.cardNumberInput.setSelection(s36.length());
            }
        } else if (length > 20) {
            if (str.substring(3, 4).equals(new String(" "))) {
                String s37 = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(s37);
                activity.cardNumberInput.setSelection(s37.length());
            } else if (str.substring(5, 6).equals(new String(" "))) {
                String s38 = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(s38);
                activity.cardNumberInput.setSelection(s38.length());
            } else if (str.substring(8, 9).equals(new String(" "))) {
                String s39 = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(s39);
                activity.cardNumberInput.setSelection(s39.length());
            } else if (str.substring(10, 11).equals(new String(" "))) {
                String s40 = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(s40);
                activity.cardNumberInput.setSelection(s40.length());
            } else if (str.substring(13, 14).equals(new String(" "))) {
                String s41 = str.substring(0, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(s41);
                activity.cardNumberInput.setSelection(s41.length());
            } else if (str.substring(15, 16).equals(new String(" "))) {
                String s42 = str.substring(0, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(s42);
                activity.cardNumberInput.setSelection(s42.length());
            } else if (str.substring(18, 19).equals(new String(" "))) {
                String s43 = str.substring(0, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(s43);
                activity.cardNumberInput.setSelection(s43.length());
            } else if (str.substring(20, 21).equals(new String(" "))) {
                String s44 = str.substring(0, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(s44);
                activity.cardNumberInput.setSelection(s44.length());
            } else if (str.substring(length - 1).equals(new String(" "))) {
                String s48 = str.substring(0, length - 1);
                activity.cardNumberInput.setText(s48);
                activity.cardNumberInput.setSelection(s48.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
