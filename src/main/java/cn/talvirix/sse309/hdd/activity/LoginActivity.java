/*
 * Collects a phone number and password, sends a login request, and provides onLoginSuccess to save
 * what is needed to log in again. doLogin strips spaces from the number, hashes the password with
 * MD5, keeps both in fields and starts a PostQueryTask while showing a progress dialog.
 * onLoginSuccess loads the portrait from a 140-size URL when one exists, stores the phone and
 * hashed password in the session and saves the user info.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.FileUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UserSession;
import cn.talvirix.sse309.hdd.view.ClearEditText;
import cn.talvirix.sse309.hdd.view.RoundImageView;

/**
 * 手机登陆页面。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private final static int REQUEST_CODE = 1;

    ClearEditText accountEdit;
    private ClearEditText passwordEdit;
    private Button registerButton;
    Button loginButton;
    private TextView forgotPasswordView;

    /**
     * Phone number from the latest doLogin with spaces removed, e.g. "138 1234 5678" becomes
     * "13812345678".
     */
    private String account;
    /**
     * MD5 result of the password from the latest doLogin, kept so onLoginSuccess stores the same
     * value that was sent.
     */
    private String encryptedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getTitleView().setText("登录");
        getRightButton().setVisibility(View.VISIBLE);// 设置右按钮可见
        getRightButton().setText("注册");// 设置右按钮文字
        getRightButton().setTextColor(0xFFFF8000);// 设置右按钮文字颜色
        getRightButton().setBackground(null);// 设置右按钮背景
        getRightButton().setOnClickListener(new RegisterClickListener(this));

        initViews(); // 初始化控件

        // Must follow initViews, because the watchers are added to fields that initViews looks up;
        // before that they are still null.
        bindTextWatchers();
    }

    /**
     * 初始化界面控件
     */
    public void initViews() {

        accountEdit = (ClearEditText) findViewById(R.id.et_account);
        passwordEdit = (ClearEditText) findViewById(R.id.et_password);
        registerButton = (Button) findViewById(R.id.btn_register);
        loginButton = (Button) findViewById(R.id.btn_login);
        forgotPasswordView = (TextView) findViewById(R.id.tv_forgot_password);
        forgotPasswordView.setClickable(true);
        forgotPasswordView.setFocusable(true);
        forgotPasswordView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    /**
     * 为帐号和密码输入框绑定文本监听器。
     */
    private void bindTextWatchers() {

        accountEdit.addTextChangedListener(new LoginPhoneFormatWatcher(this));
        passwordEdit.addTextChangedListener(new LoginButtonStateWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_register:
            startActivity(new Intent(this, RegisterActivity.class));
            break;
        case R.id.btn_login:
            System.out.println("登录");
            doLogin();
            break;
        case R.id.tv_forgot_password:
            startActivity(new Intent(this, ForgetPasswActivity.class));
            break;
        }
    }

    /**
     * 发起登陆动作。
     */
    public void doLogin() {

        // length() counts raw characters, so an account field holding only spaces passes and an
        // empty number is sent.
        if (accountEdit.length() > 0 && passwordEdit.length() > 0) {
            String phoneNumber = accountEdit.getText().toString().replaceAll(" ", "");
            String password = CryptoUtils.md5(passwordEdit.getText().toString());
            encryptedPassword = password;
            account = phoneNumber;
            // 发送网络请求
            new PostQueryTask<>(new LoginResultCallback(this)).execute(new ApiRequest[]{new LoginQuery(phoneNumber,
                    password, AppData.basePath)});
            showProgressDialog(this, "正在登录...");

        } else {
            ToastUtil.showToast(this, "用户名或密码不能为空！！！"); // 用户名密码为空
        }
    }
   

    /**
     * 用户成功登录后的使用的对象赋值操作，
     * 
     */
    final void onLoginSuccess() {

        // 保存用户头像
        if (AppData.userSession.getPortrait() != null) {
            FileUtils.loadPortrait(AppData.userSession.getPortrait().buildUrl(140), (RoundImageView) null);
        }
        // 保存用户登陆信息
        AppData.userSession.saveLoginPhone(account);
        AppData.userSession.saveLoginPassword(encryptedPassword);

        // 保存用户信息
        UserSession.saveUserInfo();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
