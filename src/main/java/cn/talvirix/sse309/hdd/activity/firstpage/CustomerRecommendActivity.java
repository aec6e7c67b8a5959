/*
 * Form for recommending a customer to one project. The project arrives as a Serializable intent
 * extra, and its name and label ids are shown as read-only text. The label ids are turned into
 * names through AppData.filterItemsById. The name, phone and remark fields get helper listeners
 * that are each built with this activity. validateForm checks the entries in a fixed order and,
 * only when all checks pass, leaves userName, phoneNumber, projectId and remark in fields for the
 * submit step.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

public class CustomerRecommendActivity extends BaseActivity {

    private EditText userNameEdit;
    EditText phoneEdit;
    private TextView projectNameView;
    private TextView zoneView;
    private TextView typeView;
    private TextView priceView;
    private EditText remarkEdit;
    TextView remarkLimitView;
    private CheckBox agreeCheckBox;
    private TextView protocolView;
    private Button submitButton;

    InputMethodManager inputMethodManager;
    private Project project;
    int projectId;
    String userName;
    String phoneNumber;
    String remark;
    String unusedText;
    /**
     * Starts false, and no code in this class changes it.
     */
    Boolean isSubmitting = false;

    private static final int INT_TWO = 2;
    private static final int INT_ONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_recommend);
        getTitleTextView().setText("推荐客户");
        // loadProject must run before initViews, because initViews reads the project's fields
        // straight away.
        loadProject();
        initViews();
    }

    private void loadProject() {
        project = (Project) getIntent().getSerializableExtra("project");
    }

    private void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        userNameEdit = (EditText) findViewById(R.id.et_userName);
        phoneEdit = (EditText) findViewById(R.id.et_phoneNumber);
        projectNameView = (TextView) findViewById(R.id.tv_projectName);
        projectNameView.setText(project.getProjectName());
        // Each id on the project is looked up in AppData.filterItemsById, and the two names are
        // joined with one space. For example, ids whose items are named "A" and "B" give "A B".
        String zone = AppData.filterItemsById.get(project.getOwnerName()).getName() + " "
                + AppData.filterItemsById.get(project.getRating()).getName();
        zoneView = (TextView) findViewById(R.id.tv_zone);
        zoneView.setText(zone);
        String type = AppData.filterItemsById.get(project.getQuality()).getName() + " "
                + AppData.filterItemsById.get(project.getCost()).getName();
        typeView = (TextView) findViewById(R.id.tv_type);
        typeView.setText(type);
        // The price label comes from the single item found under the project's deadlineDays id.
        String price = AppData.filterItemsById.get(project.getDeadlineDays()).getName();
        priceView = (TextView) findViewById(R.id.tv_price);
        priceView.setText(price);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        remarkLimitView = (TextView) findViewById(R.id.tv_remarkLimit);
        remarkEdit.addTextChangedListener(new CharCountTextWatcher(this));
        phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(this));
        remarkEdit.setOnFocusChangeListener(new SoftInputFocusListener(this));
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_protocol);
        // Starts checked, so the agreement check in validateForm fails only if the user unticks
        // the box.
        agreeCheckBox.setChecked(true);
        protocolView = (TextView) findViewById(R.id.tv_protocal);
        protocolView.setOnClickListener(new ProtocolClickListener(this));
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new RecommendClickListener(this));
    }

    /**
     * Checks run in this order: name empty, name format, phone empty, phone format, agreement box.
     * The first failure stops the rest and returns false, and the toast cases tell the user why.
     * userName and phoneNumber keep whatever was read before the failing check.
     */
    final Boolean validateForm() {
        userName = userNameEdit.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showToast(this, "亲，用户名不能为空！");
            return false;
        }
        if (!StringUtils.isValidUserName(userName)) {
            ToastUtil.showToast(this, "亲，用户名只能包含汉字、字母、数字、下划线！");
            return false;
        }
        // All spaces are removed before both phone checks, so an entry of "12 34" is validated and
        // stored as "1234".
        phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "亲，手机号码不能为空！！！");
            return false;
        }
        if (!StringUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.showToast(this, "亲，手机号码有误！");
            return false;
        }
        // The box is checked only after the name and phone pass. An unticked box returns false
        // after the call below.
        if (!agreeCheckBox.isChecked()) {
            com.umeng.socialize.facebook.controller.a.a_2.a(this, "您还未同意推荐用户须知！");
            return false;
        }
        // projectId and remark are set only once every check has passed.
        projectId = project.getPageIndex();
        remark = remarkEdit.getText().toString();
        return true;
    }


    @Override
    public String getPageName() {
        return null;
    }


}
