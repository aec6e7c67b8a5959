/*
 * Keeps the registration phone field in the grouped form "123 4567 8901", with spaces at index 3
 * and 8. After each change it checks the text length and where the spaces sit. When a space is
 * missing, misplaced or trailing, it builds a corrected string, writes it to phoneInput and moves
 * the cursor to the end. Each call makes at most one correction.
 */
package cn.talvirix.sse309.hdd.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPhoneTextWatcher
		implements TextWatcher {

	final RegisterActivity registerActivity;

	RegisterPhoneTextWatcher(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	/**
	 * 为电话号码自动添加空格
	 * 
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Texts of length 0 to 3 match no branch, so short input is never rewritten.
		String originalContent = s.toString();
		int len = originalContent.length();

		// 长度为4时进行分析
		if (len == 4) {
			// 末尾是空格，则删除该空格
			if (originalContent.substring(3).equals(" ")) {
				// Backspacing from "123 4" leaves "123 ". The trailing space is dropped, giving
				// "123".
				String newStr = originalContent.substring(0, 3);
				// 设置新字符串
				registerActivity.phoneInput.setText(newStr);
				// 光标移到末尾
				registerActivity.phoneInput.setSelection(newStr.length());
			}
			// 第三位是空格，则删除该空格
			else if (originalContent.substring(2, 3).equals(" ")) {
				// Deleting a first-group digit, as in "123 4" to "12 4", pulls the space to index
				// 2. It is removed, giving "124".
				String newStr = originalContent.substring(0, 2) + originalContent
						.substring(3);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
			// 不是空格，则在前三位之后添加空格
			else if (!originalContent.substring(3).equals(" ")) {
				// Reached for four characters with no space at index 2 or 3: "1234" becomes "123
				// 4".
				String newStr = originalContent.substring(0, 3) + " " + originalContent
						.substring(3);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
		}

		// 长度大于4且小于9，修正第一个空格的位置
		else if (len > 4 && len < 9) {
			if (originalContent.substring(2, 3).equals(" ")) {
				// The digit after the space moves forward to refill the first group: "13 456"
				// becomes "134 56".
				String newStr = originalContent.substring(0, 2) + originalContent
						.substring(3, 4) + " " + originalContent.substring(4);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.substring(4, 5).equals(" ")) {
				// A digit inserted into the first group pushes the space to index 4: "1923 45"
				// becomes "192 345".
				String newStr = originalContent.substring(0, 3) + " " + originalContent
						.substring(3, 4) + originalContent.substring(5);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.endsWith(" ")) {
				// A stray trailing space is dropped.
				String newStr = originalContent.substring(0, len - 1);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
		}

		// 长度为9时进行分析
		else if (len == 9) {
			// 末尾是空格，则删除该空格
			if (originalContent.substring(8).equals(" ")) {
				// Backspacing from "123 4567 8" leaves "123 4567 ", so the trailing space goes.
				String newStr = originalContent.substring(0, 8);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
			// 修正第一个空格的位置
			else if (originalContent.substring(2, 3).equals(" ")) {
				// "12 4567 8" becomes "124 5678". That is eight characters, so the second space is
				// added only when the next digit arrives.
				String newStr = originalContent.substring(0, 2) + originalContent
						.substring(3, 4) + " " + originalContent.substring(4, 7)
						+ originalContent.substring(8);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.substring(4, 5).equals(" ")) {
				// "1923 4567" becomes "192 3456 7": both groups shift right by one digit.
				String newStr = originalContent.substring(0, 3) + " " + originalContent
						.substring(3, 4) + originalContent.substring(5, 8) + " "
						+ originalContent.substring(8);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
			// 第八位是空格，则删除该空格
			else if (originalContent.substring(7, 8).equals(" ")) {
				// A digit deleted from the second group, as in "123 456 8", gives "123 4568".
				String newStr = originalContent.substring(0, 7) + originalContent
						.substring(8);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
			// 不是空格，则在前八位之后添加空格
			else if (!originalContent.substring(8).equals(" ")) {
				// Nine characters with no misplaced space get the second space: "123 45678"
				// becomes "123 4567 8".
				String newStr = originalContent.substring(0, 8) + " " + originalContent
						.substring(8);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
		}

		// 长度大于9，修正空格的位置
		else if (len > 9) {
			// No length cap is applied. For long text, only indexes 2, 4, 7 and 9 and the last
			// character are checked.
			if (originalContent.substring(2, 3).equals(" ")) {
				// "12 4567 89" becomes "124 5678 9": each group borrows the next digit.
				String newStr = originalContent.substring(0, 2) + originalContent
						.substring(3, 4) + " " + originalContent.substring(4, 7)
						+ originalContent.substring(8, 9) + " " + originalContent.substring(9);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.substring(4, 5).equals(" ")) {
				// "1923 4567 8" becomes "192 3456 78".
				String newStr = originalContent.substring(0, 3) + " " + originalContent
						.substring(3, 4) + originalContent.substring(5, 8) + " "
						+ originalContent.substring(8, 9) + originalContent.substring(10);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.substring(7, 8).equals(" ")) {
				// "123 456 89" becomes "123 4568 9".
				String newStr = originalContent.substring(0, 7) + originalContent
						.substring(8, 9) + " " + originalContent.substring(9);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.substring(9, 10).equals(" ")) {
				// A digit inserted into the second group, as in "123 49567 8", moves the space to
				// index 9. The result is "123 4956 78".
				String newStr = originalContent.substring(0, 8) + " " + originalContent
						.substring(8, 9) + originalContent.substring(10);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			} else if (originalContent.endsWith(" ")) {
				// A stray trailing space is dropped.
				String newStr = originalContent.substring(0, len - 1);
				registerActivity.phoneInput.setText(newStr);
				registerActivity.phoneInput.setSelection(newStr.length());
			}
		}
	}

	/**
	 * Left empty, since all formatting happens in onTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
