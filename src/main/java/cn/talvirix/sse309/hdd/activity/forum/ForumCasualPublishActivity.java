/*
 * Publishes a casual forum post from a title field and a content field, on top of
 * ForumPublishBaseActivity, which provides the progress dialog and exit handling. onCreate sets
 * the layout and title, then attaches text watchers to both fields and a listener to the publish
 * button. handlePublishResult turns the server response into a toast and closes the screen only on
 * success.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.res.DialogFactory;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.response.ResultFlagResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.DialogHelper;

public class ForumCasualPublishActivity extends ForumPublishBaseActivity {
	private static final int MAX_LENGTH = 400;
	
	EditText titleEdit;
	EditText contentEdit;
	TextView letterLimitView;
	private Button publishButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_casual_publish);
		getLeftButton().setText("返回");
		getTitleView().setText(
				getResources().getString(R.string.publish_forum));
		initViews();
		bindListeners();
	}
	
	private void initViews() {
		titleEdit = (EditText) findViewById(R.id.et_title);
		contentEdit = (EditText) findViewById(R.id.et_content);
		publishButton = (Button) findViewById(R.id.btn_publishCasual);
		letterLimitView = (TextView) findViewById(R.id.tv_description_letter_limit);
	}
	
	private void bindListeners(){
		contentEdit.addTextChangedListener(new WordCountWatcher(this));
		titleEdit.addTextChangedListener(new MaxLengthWatcher(this));
		publishButton.setOnClickListener(new PublishClickListener(this));
	}

	void handlePublishResult(ResultFlagResponse response){
		// The progress dialog is dismissed first for every outcome, including a null response.
		dismissProgressDialog();
		// A null response gets the same failure toast as a failure reported by the server.
		if (response == null) {
			showToast(getResources().getString(R.string.publish_fail));
		} else if (response.getSuccess()) {
			System.out.println("publishForum:成功");
			showToast(getResources().getString(R.string.publish_success));
			// Only success closes the screen. After a failure, the typed text stays in place for
			// another try.
			finish();
		} else {
			System.out.println("publishForum:失败");
			showToast(getResources().getString(R.string.publish_fail));
		}
	}
	
	private void showToast(String content) {
		ToastUtil.showToast(this, content);
	}


	@Override
	protected void showExitConfirm(DialogFactory.ClickCallback callback) {
		// Asks before discarding typed input, and the given callback is handed to the dialog.
		DialogHelper.showAlertDialog(this, "提示",
				"确定要放弃这次输入吗？", callback, null, true).show();
	}

	@Override
	protected void handleAction(int action) {
		
	}

	@Override
	public String getPageName() {
		return null;
	}
}
