/*
 * Rewrites the account field as the user types, keeping a space at index 3 and index 8, so text
 * reads as three characters, space, four characters, space, then the rest. Each branch looks for a
 * space that an insert or delete has shifted out of place, builds the corrected string, writes it
 * to the activity's usernameInput and puts the cursor at the end. Spaces beyond index 8 are never
 * added or moved.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 账号输入框添加格式监听类
 */
class BankCardNumberWatcher implements TextWatcher {

	final VerifyForBankCardActivity activity;

	BankCardNumberWatcher(VerifyForBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String s_text = s.toString();
		int len = s_text.length();
		String temp;
		// With four characters: "123 " drops the trailing space, "12 3" drops the stray space to
		// "123", and "1234" becomes "123 4".
		if (len == 4) {
			if (s_text.substring(3).equals(" ")) {
				temp = s_text.substring(0, 3);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(2, 3).equals(" ")) {
				temp = s_text.substring(0, 2) + s_text.substring(3);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (!s_text.substring(3).equals(" ")) {
				temp = s_text.substring(0, 3) + " " + s_text.substring(3);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			}
		} else if (len > 4 && len < 9) {
			if (s_text.substring(2, 3).equals(" ")) {
				temp = s_text.substring(0, 2) + s_text.substring(3, 4) + " " + s_text.substring(4);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(4, 5).equals(" ")) {
				temp = s_text.substring(0, 3) + " " + s_text.substring(3, 4) + s_text.substring(5);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.endsWith(" ")) {
				temp = s_text.substring(0, len - 1);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			}
		} else if (len == 9) {
			if (s_text.substring(8).equals(" ")) {
				temp = s_text.substring(0, 8);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(2, 3).equals(" ")) {
				temp = s_text.substring(0, 2) + s_text.substring(3, 4) + " " + s_text.substring(4, 7)
						+ s_text.substring(8);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(4, 5).equals(" ")) {
				temp = s_text.substring(0, 3) + " " + s_text.substring(3, 4) + s_text.substring(5, 8) + " "
						+ s_text.substring(8);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(7, 8).equals(" ")) {
				temp = s_text.substring(0, 7) + s_text.substring(8);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (!s_text.substring(8).equals(" ")) {
				temp = s_text.substring(0, 8) + " " + s_text.substring(8);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			}
		} else if (len > 9) {
			if (s_text.substring(2, 3).equals(" ")) {
				temp = s_text.substring(0, 2) + s_text.substring(3, 4) + " " + s_text.substring(4, 7)
						+ s_text.substring(8, 9) + " " + s_text.substring(9);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(4, 5).equals(" ")) {
				temp = s_text.substring(0, 3) + " " + s_text.substring(3, 4) + s_text.substring(5, 8) + " "
						+ s_text.substring(8, 9) + s_text.substring(10);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(7, 8).equals(" ")) {
				temp = s_text.substring(0, 7) + s_text.substring(8, 9) + " " + s_text.substring(9);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.substring(9, 10).equals(" ")) {
				temp = s_text.substring(0, 8) + " " + s_text.substring(8, 9) + s_text.substring(10);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			} else if (s_text.endsWith(" ")) {
				temp = s_text.substring(0, len - 1);
				activity.usernameInput.setText(temp);
				activity.usernameInput.setSelection(temp.length());
			}
		}
	}

	/**
	 * All formatting happens in onTextChanged, so this method and afterTextChanged do nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
