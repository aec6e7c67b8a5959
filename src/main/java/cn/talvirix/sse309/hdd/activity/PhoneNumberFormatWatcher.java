/*
 * Keeps ForgetPasswActivity.phoneEdit in groups of 3, 4 and 4 digits, with spaces at indexes 3 and
 * 8. onTextChanged reads the new text's length and space positions, then rebuilds the string so
 * that each group fills before the next begins. It writes the result back and moves the cursor to
 * the end. It also drops a trailing space typed at lengths 5 to 8 or above 9. Writing the text
 * back calls this method again; in the traced cases the rebuilt text matches no branch.
 */
package cn.talvirix.sse309.hdd.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberFormatWatcher implements TextWatcher {
    final ForgetPasswActivity activity;

    PhoneNumberFormatWatcher(ForgetPasswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Keeps the phone number grouped as "xxx xxxx xxxx" while typing or deleting
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        int len = str.length();
        // At length 4: "123 " (fifth character deleted) becomes "123", "12 4" (digit deleted
        // before the space) becomes "124", and "1234" becomes "123 4".
        if (len == 4) {
            if (str.substring(3).equals(" ")) {
                str = str.substring(0, 3);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (!str.substring(3).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            }
        } else if (len > 4 && len < 9) {
            if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(4, 5).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.endsWith(" ")) {
                str = str.substring(0, len - 1);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            }
        } else if (len == 9) {
            if (str.substring(8).equals(" ")) {
                str = str.substring(0, 8);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(4, 5).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(7, 8).equals(" ")) {
                str = str.substring(0, 7) + str.substring(8);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (!str.substring(8).equals(" ")) {
                str = str.substring(0, 8) + " " + str.substring(8);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            }
        } else if (len > 9) {
            if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(4, 5).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(7, 8).equals(" ")) {
                str = str.substring(0, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.substring(9, 10).equals(" ")) {
                str = str.substring(0, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            } else if (str.endsWith(" ")) {
                str = str.substring(0, len - 1);
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
