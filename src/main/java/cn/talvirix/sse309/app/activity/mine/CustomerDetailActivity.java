/*
 * Shows one customer's details, fetched by id. When the screen is opened with type 1, the phone
 * number can be changed through a dialog. loadCustomerDetail sends CustomerDetailQuery with the
 * "userId" extra, and bindCustomer then copies fields of the response's FeedInfo into the labels.
 * showEditDialog builds the edit dialog and hands its edit field and a target view to the OK
 * listener.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.model.FeedInfo;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CustomerDetailQuery;
import cn.talvirix.sse309.hdd.response.ProjectInfoResponse;

public class CustomerDetailActivity extends BaseActivity 
{
	TextView nameView;
	TextView phoneView;
	TextView zoneView;
	TextView productTypeView;
	TextView projectView;
	TextView totalPriceView;
	TextView salaryStandardView;
	TextView scheduleView;
	TextView salaryView;
	TextView salarySectionView;

	Button phoneChangeButton;

	FeedInfo customer;

	Dialog editDialog;

	/**
	 * The default of 2 is always overwritten in onCreate from the "type" extra; only 1 enables
	 * phone editing, and it must be read before initViews branches on it.
	 */
	private int type = 2; // 状态，为1时可修改电话

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_detail);
		TextView titleView = getTitleView();
		titleView.setText("客户明细");

		type = getIntentExtras().getInt("type");

		initViews();
		loadCustomerDetail();
	}

	private void loadCustomerDetail() {
		PostQueryTask<ProjectInfoResponse> task = new PostQueryTask<ProjectInfoResponse>(
				new CustomerDetailResultCallback(this));
		task.execute(new CustomerDetailQuery(getIntentExtras().getInt("userId"))); // 这里把userId写在intent里了
		
	}

	private void initViews()
	{
		nameView = (TextView) findViewById(R.id.tv_cusomer_name);
		phoneView = (TextView) findViewById(R.id.tv_cusomer_phone_number);

		zoneView = (TextView) findViewById(R.id.tv_cusomer_zone_name);
		productTypeView = (TextView) findViewById(R.id.tv_cusomer_product_type);
		projectView = (TextView) findViewById(R.id.tv_cusomer_project_name);

		totalPriceView = (TextView) findViewById(R.id.tv_customer_total_price);
		salaryStandardView = (TextView) findViewById(R.id.tv_cusomer_salary_standard);
		scheduleView = (TextView) findViewById(R.id.tv_cusomer_schedule);
		salaryView = (TextView) findViewById(R.id.tv_cusomer_salary);
		salarySectionView = (TextView) findViewById(R.id.tv_cusomer_salary_section);

		phoneChangeButton = (Button) findViewById(R.id.btn_customer_phone_change);

		if (type == 1)
		{
			phoneChangeButton.setVisibility(View.VISIBLE);
			bindPhoneChange();
		} 
		else
		{
			phoneChangeButton.setVisibility(View.GONE);
		}
	}

	private void bindPhoneChange() {
		phoneChangeButton.setOnClickListener(new ChangePhoneClickListener(this));
	}

	void showEditDialog(String title, TextView targetView) {
		editDialog = new Dialog(this);
		// requestWindowFeature has to come before the dialog's content is set, which happens here
		// after show, through the window.
		editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		editDialog.show();
		Window window = editDialog.getWindow();
		// Clears the window's default background, so only the layout's own drawing shows.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setContentView(R.layout.dialog_editview);

		TextView dialogTitle = (TextView) window
				.findViewById(R.id.dialog_title);
		TextView ok = (TextView) window.findViewById(R.id.dlg_ok);
		TextView cancle = (TextView) window.findViewById(R.id.dlg_cancle);
		EditText dialogEdit = (EditText) window.findViewById(R.id.dialog_edit);

		dialogTitle.setText("请输入" + title);
		dialogEdit.setKeyListener(new PhoneKeyListener(this));

		// The OK listener receives the edit field and target view directly, because both exist
		// only inside this call.
		ok.setOnClickListener(new ReportCustomerClickListener(this, dialogEdit, targetView));

		cancle.setOnClickListener(new DismissDialogClickListener(this));

	}

	void bindCustomer(ProjectInfoResponse result) {

		// result must be non-null here, since getProject is called on it without a check; customer
		// keeps the last loaded record.
		customer = result.getProject();
		nameView.setText(customer.getContent());
		phoneView.setText(customer.getImageWidths());

		// Two fields per label, separated by a tab character.
		zoneView.setText(customer.getClassId() + "\t" + customer.getClassName());
		productTypeView.setText(customer.getTags() + "\t" + customer.getNote());
		projectView.setText(customer.getTime());

		// Concatenation turns the value into a String, so setText treats it as text; an int passed
		// on its own would be read as a resource id.
		totalPriceView.setText(customer.getPortraitId() + "");
		salaryStandardView.setText(customer.getImageHeights());
		scheduleView.setText(customer.getTeacherName());
		salaryView.setText(customer.getFavor() + "");
		salarySectionView.setText(customer.getRemark());

	}

	@Override
	public String getPageName() {
		return null;
	}

}
