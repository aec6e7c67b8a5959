/*
 * Keeps the phone field grouped as three digits, a space, four digits, a space and then the rest,
 * so the spaces sit at indexes 3 and 8. After each change it checks the whole text by its length.
 * When a single insert or delete has left a space one place off, it rebuilds the string with the
 * space moved back, writes the string to phoneEdit and puts the cursor at the end, even if the
 * edit was made in the middle. A rebuilt string already has its spaces in place, so another pass
 * over it changes nothing.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 电话号码格式化及监听器
 */
class PhoneNumberTextWatcher implements TextWatcher {
    final CustomerRecommendActivity activity;

    PhoneNumberTextWatcher(final CustomerRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phoneNumber = s.toString();
        int phoneNumberLenth = phoneNumber.length();
        if (phoneNumberLenth == 4) {
            // A trailing space left after deleting the first digit of the second group is dropped,
            // so "123 " becomes "123".
            if (phoneNumber.substring(3).equals(" ")) {
                activity.phoneEdit.setText(phoneNumber.substring(0, 3));
                activity.phoneEdit.setSelection(phoneNumber.substring(0, 3).length());
            } else if (phoneNumber.substring(2, 3).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 2) + phoneNumber.substring(3);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (!phoneNumber.substring(3).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            }
        } else if (phoneNumberLenth > 4 && phoneNumberLenth < 9) {
            // A space at index 2 comes from deleting in the first group. The next digit is pulled
            // in front of the space, so "12 45" becomes "124 5".
            if (phoneNumber.substring(2, 3).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 2) + phoneNumber.substring(3, 4) + " "
                        + phoneNumber.substring(4);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (phoneNumber.substring(4, 5).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 4)
                        + phoneNumber.substring(5);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            }
        } else if (phoneNumberLenth == 9) {
            // A trailing second space is dropped, so "123 4567 " becomes "123 4567".
            if (phoneNumber.substring(8).equals(" ")) {
                activity.phoneEdit.setText(phoneNumber.substring(0, 8));
                activity.phoneEdit.setSelection(phoneNumber.substring(0, 8).length());
            } else if (phoneNumber.substring(2, 3).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 2) + phoneNumber.substring(3, 4) + " "
                        + phoneNumber.substring(4, 7) + phoneNumber.substring(8);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (phoneNumber.substring(4, 5).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 4)
                        + phoneNumber.substring(5, 8) + " " + phoneNumber.substring(8);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (phoneNumber.substring(7, 8).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 7) + phoneNumber.substring(8);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (!phoneNumber.substring(8).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 8) + " " + phoneNumber.substring(8);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            }
        } else if (phoneNumberLenth > 9) {
            // After deleting in the first group of a longer number, "12 4567 89" becomes "124 5678
            // 9".
            if (phoneNumber.substring(2, 3).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 2) + phoneNumber.substring(3, 4) + " "
                        + phoneNumber.substring(4, 7) + phoneNumber.substring(8, 9) + " "
                        + phoneNumber.substring(9);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (phoneNumber.substring(4, 5).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 4)
                        + phoneNumber.substring(5, 8) + " " + phoneNumber.substring(8, 9)
                        + phoneNumber.substring(10);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (phoneNumber.substring(7, 8).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 7) + phoneNumber.substring(8, 9) + " "
                        + phoneNumber.substring(9);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            } else if (phoneNumber.substring(9, 10).equals(" ")) {
                phoneNumber = phoneNumber.substring(0, 8) + " " + phoneNumber.substring(8, 9)
                        + phoneNumber.substring(10);
                activity.phoneEdit.setText(phoneNumber);
                activity.phoneEdit.setSelection(phoneNumber.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
