/*
 * Rewrites phoneEditText after every change so that separators sit at indices 3 and 8, as in "123
 * 4567 8901". onTextChanged picks a branch by length and finds a space that a one-character edit
 * moved by one place. It then rebuilds the string with one digit moved across the boundary, or
 * adds or trims a separator. The result is written back with the cursor at its end; the re-entered
 * call finds nothing to change.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the number formatted as groups of 3, 4 and 4 digits separated by spaces.
class PayPasswordNumberWatcher
        implements TextWatcher {
    /**
     * Owning activity; every rewrite goes to its phoneEditText.
     */
    final WalletForgetPayPasswordActivity activity;

    PayPasswordNumberWatcher(WalletForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only the resulting text s is examined; start, before and count are ignored.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        int length = str.length();
        // At four characters the first separator is settled: "1234" becomes "123 4".
        if (length == 4) {
            if (str.substring(3).equals(" ")) {
                String formatted = str.substring(0, 3);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(2, 3).equals(" ")) {
                // A space at index 2 comes from a first-group deletion: "12 4" becomes "124".
                String formatted = str.substring(0, 2) + str.substring(3);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (!str.substring(3).equals(" ")) {
                String formatted = str.substring(0, 3) + " " + str.substring(3);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            }
        } else if (length > 4 && length < 9) {
            // For five to eight characters, "23 45", left by a first-group deletion, becomes "234
            // 5". An insertion such as "9123 45" is handled next and becomes "912 345".
            if (str.substring(2, 3).equals(" ")) {
                String formatted = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(4, 5).equals(" ")) {
                String formatted = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(length - 1).equals(" ")) {
                String formatted = str.substring(0, length - 1);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            }
        } else if (length == 9) {
            // At nine characters the second separator at index 8 is settled; a trailing space, as
            // in "123 4567 ", is trimmed first.
            if (str.substring(8).equals(" ")) {
                String formatted = str.substring(0, 8);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(2, 3).equals(" ")) {
                // A first-group deletion moves one digit back across both boundaries: "23 4567 8"
                // becomes "234 5678".
                String formatted = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(4, 5).equals(" ")) {
                String formatted = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(7, 8).equals(" ")) {
                // Second-group deletion: "123 567 8" becomes "123 5678".
                String formatted = str.substring(0, 7) + str.substring(8);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (!str.substring(8).equals(" ")) {
                // "123 45678" gains its second separator and becomes "123 4567 8".
                String formatted = str.substring(0, 8) + " " + str.substring(8);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            }
        } else if (length > 9) {
            // Above nine characters only the separators at 3 and 8 are kept, so digits from index
            // 9 on stay in one group.
            if (str.substring(2, 3).equals(" ")) {
                String formatted = str.substring(0, 2) + str.substring(3, 4) + " " + str.substring(4, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(4, 5).equals(" ")) {
                String formatted = str.substring(0, 3) + " " + str.substring(3, 4) + str.substring(5, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(7, 8).equals(" ")) {
                // Second-group deletion: "123 567 89" becomes "123 5678 9".
                String formatted = str.substring(0, 7) + str.substring(8, 9) + " " + str.substring(9);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(9, 10).equals(" ")) {
                // Second-group insertion: "123 45678 9" becomes "123 4567 89".
                String formatted = str.substring(0, 8) + " " + str.substring(8, 9) + str.substring(10);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            } else if (str.substring(length - 1).equals(" ")) {
                String formatted = str.substring(0, length - 1);
                activity.phoneEditText.setText(formatted);
                activity.phoneEditText.setSelection(formatted.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
