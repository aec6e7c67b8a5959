/*
 * Formats the login account field as a phone number in groups of 3, 4 and 4 digits, with spaces at
 * indexes 3 and 8. After every edit, onTextChanged picks a case from the text length and from
 * where a stray or missing space sits. It rebuilds the string, writes it to
 * LoginActivity.accountEdit and puts the cursor at the end. Writing the text fires onTextChanged
 * again; in the cases traced below the rebuilt text matches no branch, so the nested call changes
 * nothing.
 */
package cn.talvirix.sse309.hdd.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPhoneFormatWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneFormatWatcher(LoginActivity activity) {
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
        // At length 4, a trailing space left by deleting the fifth character is dropped ("123 " to
        // "123"). A space at index 2, left by a deletion in the first group, is closed up ("12 4"
        // to "124"). Otherwise the fourth digit just typed goes behind a new space ("1234" to "123
        // 4").
        if (len == 4) {
            if (str.substring(3).equals(" ")) {
                str = str.substring(0, 3);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (!str.substring(3).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            }
        } else if (len > 4 && len < 9) {
            if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(4, 5).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            }
        } else if (len == 9) {
            if (str.substring(8).equals(" ")) {
                str = str.substring(0, 8);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(4, 5).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(7, 8).equals(" ")) {
                str = str.substring(0, 7) + str.substring(8);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (!str.substring(8).equals(" ")) {
                str = str.substring(0, 8) + " " + str.substring(8);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            }
        } else if (len > 9) {
            if (str.substring(2, 3).equals(" ")) {
                str = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(4, 5).equals(" ")) {
                str = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(7, 8).equals(" ")) {
                str = str.substring(0, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            } else if (str.substring(9, 10).equals(" ")) {
                str = str.substring(0, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.accountEdit.setText(str);
                activity.accountEdit.setSelection(str.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
