/*
 * Checks the old, new and confirm password fields locally and, only when all pass, sends the token
 * with MD5 hashes of the old and new passwords through a PostQueryTask. It reuses the
 * reset-password layout with its own title and a hidden right button. validateInput stops at the
 * first rule that fails and shows one toast for it.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ModifyPasswordQuery;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 修改密码页面.
 * <p>
 * 该页面将用户旧密码和新密码发送至服务器。
 * 
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private static final String KEY_USERINFO = "userInfo";
    private Button finishButton;
    private LinearLayout oldPasswordRow;
    private LinearLayout newPasswordRow;
    private LinearLayout confirmPasswordRow;
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    /**
     * Set from the new-password field on each validateInput call.
     */
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // 设置左按钮文字
        getLeftButton().setText("返回");
        // 设置标题
        getTitleView().setText("修改密码");
        // 设置右按钮不可见
        getRightButton().setVisibility(View.INVISIBLE);

        initViews();

    }

    /**
     * 初始化控件
     */
    public void initViews() {

        oldPasswordRow = (LinearLayout) findViewById(R.id.ll_prePassword);
        newPasswordRow = (LinearLayout) findViewById(R.id.ll_newPassword);
        confirmPasswordRow = (LinearLayout) findViewById(R.id.ll_conPassword);

        finishButton = (Button) findViewById(R.id.btn_finish);

        oldPasswordEdit = (EditText) findViewById(R.id.et_original_password);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);

        finishButton.setOnClickListener(this);

    }

    /**
     * 完成按钮的点击事件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.btn_finish:
            // The request is sent only when validateInput returns true; on failure its toast has
            // already been shown.
            if (validateInput()) {
                // 表单验证通过，提交用户的新的密码
                submitPasswordChange();
            }
            break;
        }
    }

    /**
     * 验证用户输入.
     * <p>
     * 在提交密码修改请求前本地检查用户输入，如果出现错误直接提示用户。
     * 
     * @return 如果用户输入满足相应的要求（旧密码不为空，新密码不为空，新密码与确认密码相同，新密码不少于6位）返回true，
     *         否则返回false
     */
    private Boolean validateInput() {

        boolean isValid;
        newPassword = newPasswordEdit.getText().toString();
        // Rules run in this order: old empty, new empty, mismatch, then length. So "abc" typed
        // twice reports the length rule, while "abc" and "abd" report the mismatch.
        if (0 >= oldPasswordEdit.getText().toString().length()) {
            ToastUtil.showToast(this, "请输入原密码");
            isValid = false;
        } else if (0 >= newPassword.length()) {
            ToastUtil.showToast(this, "新密码不能为空");
            isValid = false;
        } else if (!newPassword.equals(confirmPasswordEdit.getText().toString())) {
            ToastUtil.showToast(this, "新密码与确认密码不一致");
            isValid = false;
        } else if (newPassword.length() < 6) {
            ToastUtil.showToast(this, "新密码不能少于6位");
            isValid = false;
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * 发送修改密码网络请求。
     * <p>
     * 该请求将发送令牌，用户旧密码以及新密码。
     */
    private void submitPasswordChange() {

        (new PostQueryTask<>(new ModifyPasswordResultHandler(this))).execute(new ApiRequest[]{new ModifyPasswordQuery(
                AppData.getToken(), CryptoUtils.md5(oldPasswordEdit.getText().toString()),
                CryptoUtils.md5(newPasswordEdit.getText().toString()))});
    }

    @Override
    public String getPageName() {
        return null;
    }

}
