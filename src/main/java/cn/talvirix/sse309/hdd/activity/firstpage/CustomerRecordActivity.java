/*
 * Shows a customer-report form for one project passed in the launching intent and checks the input
 * before it is submitted. onCreate reads the project first. initViews then fills the read-only
 * project rows from it and wires the phone watcher, agreement link and submit listener, each given
 * this activity. validateForm reads the inputs into userName, phoneNumber and projectId in that
 * order and stops at the first failing check with a toast, so all three are current only when it
 * returns true.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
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

/**
 * 报备客户页面
 */
public class CustomerRecordActivity extends BaseActivity {

	private Project project;

	private EditText userNameInput;
	private EditText phoneStartInput;
	EditText phoneEndInput;

	private TextView projectNameView;
	private TextView zoneView;
	private TextView typeView;
	private TextView priceView;

	private CheckBox agreeCheckBox;
	private TextView agreementView;

	private Button submitButton;

	int projectId;
	String userName;
	String phoneNumber;
	Boolean isSubmitted = false;
	private static final int REQUEST_CODE = 1;
	String tempText;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_record);
		getTitleTextView().setText("报备客户");
		
		//加载传递过来的Project对象
		loadProjectFromIntent();
		
		//初始化视图
		initViews();
	}

	/**
	 * Casts the serialized "project" extra. If the extra is absent, project stays null and
	 * initViews fails on its first use of it, so this must run before initViews.
	 */
	private void loadProjectFromIntent() {
		project = (Project) getIntent().getSerializableExtra("project");
	}

	private void initViews() {
		// 获取输入控件
		userNameInput = (EditText) findViewById(R.id.et_userName);
		phoneStartInput = (EditText) findViewById(R.id.et_phoneNumberStarts);
		// The first phone field moves focus to the last four digits once it holds three;
		// validateForm strips spaces from both halves anyway.
		phoneStartInput.addTextChangedListener(new PhoneTextWatcher(this));
		phoneEndInput = (EditText) findViewById(R.id.et_phoneNumberEnds);

		// 获取项目名称控件，并显示
		projectNameView = (TextView) findViewById(R.id.tv_projectName);
		projectNameView.setText(project.getProjectName());
		
		// 获取地区控件，并显示
		String zone = AppData.filterItemsById.get(project.getOwnerName()).getItemName() + " "
				+ AppData.filterItemsById.get(project.getRating()).getItemName();
		zoneView = (TextView) findViewById(R.id.tv_zone);
		zoneView.setText(zone);

		// 获取物业类型控件，并显示
		String type = AppData.filterItemsById.get(project.getQuality()).getItemName() + " "
				+ AppData.filterItemsById.get(project.getCost()).getItemName();
		typeView = (TextView) findViewById(R.id.tv_type);
		typeView.setText(type);

		// 获取价格控件，并显示
		String price = AppData.filterItemsById.get(project.getDeadlineDays()).getItemName();
		priceView = (TextView) findViewById(R.id.tv_price);
		priceView.setText(price);

		// 获取同意协议控件及按钮控件
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
		// Starts checked, so the agreement step in validateForm passes unless the user clears the
		// box.
		agreeCheckBox.setChecked(true);
		agreementView = (TextView) findViewById(R.id.tv_agreements);
		agreementView.setOnClickListener(new ProtocolClickListener2(this));

		// 添加报备事件
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new SubmitRecordClickListener(this));
	}

	/**
	 * 验证输入的信息是否正确
	 * @return 验证结果，如果符合正确则返回true，否则返回false
	 */
	final Boolean validateForm() {

		// userName is stored before it is checked, so a failed name check leaves phoneNumber and
		// projectId as an earlier call set them.
		userName = userNameInput.getText().toString();
		
		//检查用户姓名是否为空
		if (StringUtils.isEmpty(userName)) {
			ToastUtil.showToast(CustomerRecordActivity.this, "亲，用户名不能为空！");
			return false;
		}
		//检查用户姓名格式是否正确
		else{
			if (!StringUtils.isValidUsername(userName)) {
				ToastUtil.showToast(CustomerRecordActivity.this, "亲，用户名只能包含汉字、字母、数字、下划线！");
				return false;
			}
		}

		//检查手机号码是否为空
		phoneNumber = phoneStartInput.getText().toString().replaceAll(" ", "") + "****"
				+ phoneEndInput.getText().toString().replaceAll(" ", "");
		// The halves are joined around a fixed "****" mask, e.g. "138" and "8000" give
		// "138****8000".
		if (StringUtils.isEmpty(phoneNumber)) {
			ToastUtil.showToast(CustomerRecordActivity.this, "亲，手机号码不能为空！！！");
			return false;
		}
		//检查手机格式是否正确
		else {
			// The hidden middle digits are checked as if they were digits: 3 + 4 + 4 starting with 1.
			if (!StringUtils.isValidPhone(phoneNumber.replace("****", "0000"))) {
				ToastUtil.showToast(CustomerRecordActivity.this, "亲，手机号码有误！");
				return false;
			}
		}

		//检查是否勾选《报备用户须知》
		if (!agreeCheckBox.isChecked()) {
			com.umeng.socialize.facebook.controller.a.a_2.a(CustomerRecordActivity.this, "您还未同意报备用户须知！");
			return false;
		}

		// Set only after every check has passed, from the project's page index.
		projectId = project.getPageIndex();

		return true;
	}

	@Override
	public String getPageName() {
		return null;
	}

}
