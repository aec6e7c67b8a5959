/*
 * Rewrites the card-number field after every change so that separators sit at indices 4, 9, 14 and
 * 19, as in "1234 5678 9012 3456 7890". onTextChanged picks a branch by the current length. It
 * then looks for a space that a single insertion or deletion has pushed one place off and rebuilds
 * the string, moving one digit across each group boundary. Otherwise it adds a missing separator
 * or trims a trailing one. The result goes back through setText, which re-enters the watcher; the
 * rebuilt text matches no branch, so the second pass changes nothing.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the bank card number grouped in blocks of four digits separated by spaces.
class BankCardNumberWatcher2 implements TextWatcher {
    /**
     * Owning activity; every rewrite goes to its cardNumberInput.
     */
    final WalletAddBankCardActivity activity;

    BankCardNumberWatcher2(WalletAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only the edited text s is inspected; start, before and count are ignored, so the kind of
     * edit is inferred from the length and where the spaces are.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        int length = str.length();
        // Five characters means the first group is full, so the separator at index 4 is trimmed,
        // repaired or inserted here.
        if (length == 5) {
            // Deleting the digit of "1234 5" leaves "1234 ", and its lone trailing space is
            // dropped to give "1234".
            if (str.substring(4).equals(" ")) {
                String formatted = str.substring(0, 4);
                activity.cardNumberInput.setText(formatted);
                // Every branch moves the cursor to the end of the rebuilt text, even when the edit
                // was made in the middle.
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(3, 4).equals(" ")) {
                // A space at index 3 means a first-group digit was deleted: "123 5" becomes
                // "1235".
                String formatted = str.substring(0, 3) + str.substring(4);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (!str.substring(4).equals(" ")) {
                // Otherwise the fifth character opens the second group: "12345" becomes "1234 5".
                String formatted = str.substring(0, 4) + " " + str.substring(4);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length > 5 && length < 10) {
            // For six to nine characters, a separator at index 3 comes from a first-group
            // deletion, and the digit after it is pulled back, so "134 56" becomes "1345 6". Index
            // 9 is not tested here; the second separator is left to the length-10 branch.
            if (str.substring(3, 4).equals(" ")) {
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                // A separator at index 5 comes from a first-group insertion, and that group's last
                // digit is pushed over: "91234 56" becomes "9123 456".
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(length - 1).equals(" ")) {
                // A space typed at the end is removed, so separators come only from these
                // rebuilds.
                String formatted = str.substring(0, length - 1);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length == 10) {
            // At ten characters the second separator at index 9 is settled. A trailing space, as
            // in "1234 5678 " after deleting the last digit, is trimmed before any other test.
            if (str.substring(9).equals(" ")) {
                String formatted = str.substring(0, 9);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(3, 4).equals(" ")) {
                // A first-group deletion with two groups moves one digit back across each
                // boundary: "134 5678 9" becomes "1345 6789".
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                // A first-group insertion moves one digit forward through each group and opens the
                // second separator: "91234 5678" becomes "9123 4567 8".
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(8, 9).equals(" ")) {
                // A second-group deletion closes up the gap: "1234 678 9" becomes "1234 6789".
                String formatted = str.substring(0, 8) + str.substring(9);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (!str.substring(9).equals(" ")) {
                // With no misplaced space, the tenth character opens the third group: "1234 56789"
                // becomes "1234 5678 9".
                String formatted = str.substring(0, 9) + " " + str.substring(9);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length > 10 && length < 15) {
            // For eleven to fourteen characters, indices 3 and 5 catch edits in the first group
            // and 8 and 10 catch edits in the second. Example of a first-group deletion: "134 5678
            // 90" becomes "1345 6789 0".
            if (str.substring(3, 4).equals(" ")) {
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                // First-group insertion: "91234 5678 9" becomes "9123 4567 89".
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(8, 9).equals(" ")) {
                // Second-group deletion: "1234 678 90" becomes "1234 6789 0".
                String formatted = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(10, 11).equals(" ")) {
                // Second-group insertion: "1234 56789 0" becomes "1234 5678 90".
                String formatted = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(length - 1).equals(" ")) {
                String formatted = str.substring(0, length - 1);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length == 15) {
            // At fifteen characters the third group is full and the separator at index 14 is
            // settled; unlike the length-10 branch, the misplaced-separator tests run before the
            // trailing-space test.
            if (str.substring(3, 4).equals(" ")) {
                // A first-group deletion moves the digit after each of the three separators back
                // one place.
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(8, 9).equals(" ")) {
                String formatted = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(10, 11).equals(" ")) {
                // A second-group insertion also sets the third separator: "1234 56789 0123"
                // becomes "1234 5678 9012 3".
                String formatted = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(13, 14).equals(" ")) {
                // Third-group deletion: "1234 5678 012 3" becomes "1234 5678 0123".
                String formatted = str.substring(0, 13) + str.substring(14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(14).equals(" ")) {
                // A trailing space, e.g. "1234 5678 9012 " after deleting the last digit, is
                // trimmed.
                String formatted = str.substring(0, 14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (!str.substring(14).equals(" ")) {
                // "1234 5678 90123" gains its third separator and becomes "1234 5678 9012 3".
                String formatted = str.substring(0, 14) + " " + str.substring(14);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length > 15 && length < 20) {
            // For sixteen to nineteen characters, indices 13 and 15 add third-group deletion and
            // insertion to the earlier tests.
            if (str.substring(3, 4).equals(" ")) {
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(8, 9).equals(" ")) {
                String formatted = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(10, 11).equals(" ")) {
                String formatted = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(13, 14).equals(" ")) {
                // Third-group deletion: "1234 5678 012 34" becomes "1234 5678 0123 4".
                String formatted = str.substring(0, 13) + str.substring(14, 15) + " " + str.substring(15);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(15, 16).equals(" ")) {
                // Third-group insertion: "1234 5678 90123 4" becomes "1234 5678 9012 34".
                String formatted = str.substring(0, 14) + " " + str.substring(14, 15) + str.substring(16);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(length - 1).equals(" ")) {
                String formatted = str.substring(0, length - 1);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length == 20) {
            // At twenty characters the fourth separator at index 19 is settled after the earlier
            // repairs, each of which shifts one digit per boundary up to index 19.
            if (str.substring(3, 4).equals(" ")) {
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(8, 9).equals(" ")) {
                String formatted = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(10, 11).equals(" ")) {
                String formatted = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(13, 14).equals(" ")) {
                String formatted = str.substring(0, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(15, 16).equals(" ")) {
                String formatted = str.substring(0, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(18, 19).equals(" ")) {
                // Fourth-group deletion: "1234 5678 9012 456 7" becomes "1234 5678 9012 4567".
                String formatted = str.substring(0, 18) + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(19).equals(" ")) {
                String formatted = str.substring(0, 19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (!str.substring(19).equals(" ")) {
                // "1234 5678 9012 34567" gains its fourth separator and becomes "1234 5678 9012
                // 3456 7".
                String formatted = str.substring(0, 19) + " " + str.substring(19);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        } else if (length > 20) {
            // Above twenty characters only the separators at 4, 9, 14 and 19 are kept, so
            // everything from index 20 on stays one unbroken group.
            if (str.substring(3, 4).equals(" ")) {
                String formatted = str.substring(0, 3) + str.substring(4, 5) + " " + str.substring(5, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(5, 6).equals(" ")) {
                String formatted = str.substring(0, 4) + " " + str.substring(4, 5) + str.substring(6, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(8, 9).equals(" ")) {
                String formatted = str.substring(0, 8) + str.substring(9, 10) + " " + str.substring(10, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(10, 11).equals(" ")) {
                String formatted = str.substring(0, 9) + " " + str.substring(9, 10) + str.substring(11, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(13, 14).equals(" ")) {
                String formatted = str.substring(0, 13) + str.substring(14, 15) + " " + str.substring(15, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(15, 16).equals(" ")) {
                String formatted = str.substring(0, 14) + " " + str.substring(14, 15) + str.substring(16, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(18, 19).equals(" ")) {
                // Fourth-group deletion: "1234 5678 9012 456 78" becomes "1234 5678 9012 4567 8".
                String formatted = str.substring(0, 18) + str.substring(19, 20) + " " + str.substring(20);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(20, 21).equals(" ")) {
                // Fourth-group insertion: "1234 5678 9012 34567 8" becomes "1234 5678 9012 3456
                // 78".
                String formatted = str.substring(0, 19) + " " + str.substring(19, 20) + str.substring(21);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            } else if (str.substring(length - 1).equals(" ")) {
                String formatted = str.substring(0, length - 1);
                activity.cardNumberInput.setText(formatted);
                activity.cardNumberInput.setSelection(formatted.length());
            }
        }
    }

    /**
     * All reformatting happens in onTextChanged; this callback and beforeTextChanged do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
