/*
 * Validates the set-pay-password form on WalletSetPayPasswordActivity and sends a ResetPayPassword
 * request carrying the MD5 of the trimmed password; SetPayPasswordResultCallback handles the
 * reply. Every check uses trimmed text.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ResetPayPassword;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class SetPayPasswordClickListener implements View.OnClickListener {
    final WalletSetPayPasswordActivity activity;

    SetPayPasswordClickListener(WalletSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The request is sent only when both fields match, neither is blank, and the password has
        // at least 6 characters.
        if(activity.passwordEditText.getText().toString().trim().equals(activity.confirmPasswordEditText.getText().toString().trim()) &&
                !activity.passwordEditText.getText().toString().trim().equals("") &&
                !activity.confirmPasswordEditText.getText().toString().trim().equals("") &&
                activity.passwordEditText.getText().toString().trim().length() >= 6){
            new PostQueryTask<>(new SetPayPasswordResultCallback(this))
                    .execute(new ApiRequest[]{new ResetPayPassword(
                            AppData.getToken(),
                            CryptoUtils.md5(activity.passwordEditText.getText().toString().trim())
                    )});
        } else if(!activity.passwordEditText.getText().toString().trim().equals("") &&
                !activity.confirmPasswordEditText.getText().toString().trim().equals("")){
            // Both fields are filled here, so the cause is either length or a mismatch, and length
            // is reported first. For example, "123" and "124" give the 6-character message rather
            // than the mismatch one.
            if(activity.passwordEditText.getText().toString().trim().length() < 6) {
                ToastUtil.showToast(activity, "输入的密码不能小于6位！");
            } else {
                ToastUtil.showToast(activity,"两次输入不一致！");
            }
        } else {
            // Reached when either field is blank after trimming, even if the other one is filled.
            ToastUtil.showToast(activity, "输入不能为空！");
        }
    }
}
