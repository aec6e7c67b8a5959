/*
 * Checks the email typed in the edit dialog. A valid one is copied to the shown email, the user
 * info is submitted and the dialog closes, while an invalid one shows a toast and keeps the dialog
 * open.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.EmailAutoCompleteTextView;

/**
 * 确认修改邮箱的监听器
 */
class EmailConfirmListener implements View.OnClickListener {
    final InformationActivity activity;
    private final EmailAutoCompleteTextView emailEditText;
    private final TextView emailView;

    EmailConfirmListener(InformationActivity activity, EmailAutoCompleteTextView emailEditText, TextView emailView) {
        this.activity = activity;
        this.emailEditText = emailEditText;
        this.emailView = emailView;
    }

    @Override
    public void onClick(View v) {
        if(emailEditText.getText().toString()!= null &&emailEditText.getText().toString().matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")){
            emailView.setText(emailEditText.getText().toString());
            activity.submitUserInfo();
            activity.editDialog.dismiss();
        }
        else{
            ToastUtil.showToast(activity , "邮件地址格式不正确");
        }
    }
}
