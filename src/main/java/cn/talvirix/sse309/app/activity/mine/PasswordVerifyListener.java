/*
 * Checks the password typed in the edit dialog against the session's stored value and opens
 * ModifyPhoneNumActivity only when they match.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 点击输入密码的监听器
 */
class PasswordVerifyListener implements View.OnClickListener{
    final InformationActivity activity;
    private final EditText passwordEditText;

    PasswordVerifyListener(InformationActivity activity, EditText passwordEditText) {
        this.activity = activity;
        this.passwordEditText = passwordEditText;
    }

    @Override
    public void onClick(View v) {
        // The raw entry goes into the static cachedText before the check, so it holds the last
        // typed text whether or not it matched.
        InformationActivity.cachedText = passwordEditText.getText().toString();
        // Compares the MD5 of the entry with the session password, so the stored value must be in
        // the form CryptoUtils.md5 produces.
        if(!CryptoUtils.md5(InformationActivity.cachedText).equals(AppData.userSession.getPassword())){
            ToastUtil.showToast(activity ,  "您输入的密码不正确，请重试");
        }
        else{
            activity.startActivity(new Intent(activity, ModifyPhoneNumActivity.class));
        }
        // The dialog closes after either outcome, so after a wrong password the dialog has to be
        // opened again.
        activity.editDialog.dismiss();
    }
}
