/*
 * Reads and trims EditText input and returns it only if it passes a check, otherwise null: a phone
 * must be 11 characters starting with "1", and a password at least 6 characters.
 */
package cn.talvirix.sse309.hdd.util;

import android.text.TextUtils;
import android.widget.EditText;

public class InputValidator {
	
	public static String getValidPhone(EditText et){
		String inputPhone = et.getText().toString().trim();
		if(TextUtils.isEmpty(inputPhone)){
			return null;
		}
		
		if(inputPhone.startsWith("1") && inputPhone.length() == 11){
			return inputPhone;
		}
		return null;
	}
	
	public static String getValidPassword(EditText et){
		String inputPassword = et.getText().toString().trim();
		if(TextUtils.isEmpty(inputPassword)){
			return null;
		}
		
		if(inputPassword.length() >= 6){
			return inputPassword;
		}
		return null;
	}

}
