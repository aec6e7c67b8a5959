/*
 * Validates the change-pay-password form on WalletModifyPayPasswordActivity and sends a
 * ModifyPayPasswordQuery, whose reply goes to ModifyPayPasswordResultCallback. Each failed check
 * shows a toast, using the AppData instance as context, and stops, so the first failing check in
 * order decides the message.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ModifyPayPasswordQuery;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ModifyPayPasswordClickListener implements View.OnClickListener {
    final WalletModifyPayPasswordActivity activity;

    ModifyPayPasswordClickListener(WalletModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The emptiness and length checks use the raw text, so a field holding only spaces counts
        // as filled.
        if (activity.originPasswordEditText.getText().toString().length() <= 0) {
            ToastUtil.showToast(AppData.getInstance(), "请输入原密码");
        } else if (activity.newPasswordEditText.getText().toString().length() <= 0) {
            ToastUtil.showToast(AppData.getInstance(), "请输入要修改的密码");
        }else if(activity.newPasswordEditText.getText().toString().length() < 6){
            ToastUtil.showToast(AppData.getInstance(), "新密码不能小于6位");
        } else if (activity.confirmPasswordEditText.getText().toString().length() <= 0) {
            ToastUtil.showToast(AppData.getInstance(), "请确认要修改的密码");
        } else {
            String originPassword = activity.originPasswordEditText.getText().toString();
            String newPassword = activity.newPasswordEditText.getText().toString();
            String confirmPassword = activity.confirmPasswordEditText.getText().toString();
            // These comparisons use the untrimmed text, while the values hashed below are trimmed
            // first.
            if (originPassword.equals(newPassword)) {
                ToastUtil.showToast(AppData.getInstance(), "原密码与要修改的密码一致,无需修改");
            } else {
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtil.showToast(AppData.getInstance(), "输入的新密码与确认密码不一样");
                } else {
                    // The argument order is token, then the new password hash, then the original
                    // password hash; each hash is the MD5 of the trimmed text.
                    new PostQueryTask<>(new ModifyPayPasswordResultCallback(this))
                            .execute(new ApiRequest[]{new ModifyPayPasswordQuery(
                                    AppData.getToken(),
                                    CryptoUtils.md5(newPassword.trim()),
                                    CryptoUtils.md5(originPassword.trim())
                            )});
                }
            }
        }
    }
}
