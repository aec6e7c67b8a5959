package cn.talvirix.sse309.hdd.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.thirdpart.umeng.UMengShareSettingsActivity;
import cn.talvirix.sse309.hdd.view.DialogHelper;

/**
 * Base of the app's titled screens.
 * <p>
 * Title bar: the layout {@code @layout/base_title} (root id {@code base_title}) with
 * {@code btn_back} (left Button "返回", finishes the screen; override {@link #bindTitleClick()}),
 * {@code tv_title} (TextView) and {@code btn_right} (right Button, visible but without text or
 * background until a screen sets them; screens that don't use it hide it).
 * Screens include it first in their layout ({@code <include layout="@layout/base_title" />});
 * a layout without it gets it put on top. Both setContentView overloads set the title up; the
 * window itself has no title or action bar.
 * <p>
 * Getters: {@link #getTitleView()}, {@link #getLeftButton()}, {@link #getRightButton()}.
 * Navigation: {@link #openActivity(Class)}, {@link #openActivity(Class, Bundle)}; extras:
 * {@link #getIntentExtras()}; loading dialog: {@link #showProgressDialog(Activity, String)} /
 * {@link #dismissProgressDialog()}; page name: {@link #getPageName()}. Sharing comes from
 * UMengShareSettingsActivity: {@code shareService}, {@code shareWithUrl}, {@code shareWithResource}.
 */
public abstract class BaseActivity extends UMengShareSettingsActivity {

	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		if (view.findViewById(R.id.base_title) == null) {
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			getLayoutInflater().inflate(R.layout.base_title, root, true);
			root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
			view = root;
		}
		super.setContentView(view);
		titleView = (TextView) findViewById(R.id.tv_title);
		leftButton = (Button) findViewById(R.id.btn_back);
		rightButton = (Button) findViewById(R.id.btn_right);
		bindTitleClick();
	}

	/**
	 * Called once the title views exist; by default the left button finishes the screen.
	 */
	protected void bindTitleClick() {
		leftButton.setOnClickListener(new FinishClickListener(this));
	}

	/** The page's name, for statistics. */
	public abstract String getPageName();

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getTitleTextView() {
		return titleView;
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public Button getRightButton() {
		return rightButton;
	}

	public Button getRightView() {
		return rightButton;
	}

	public void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	public void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	/**
	 * Returns null when the activity was started without extras.
	 */
	public Bundle getIntentExtras() {
		return getIntent().getExtras();
	}

	/**
	 * Shows the loading dialog; a null msg shows the default query message.
	 */
	public void showProgressDialog(Activity context, String msg) {
		if (msg == null) {
			msg = getString(R.string.querying_dialog_msg);
		}
		dismissProgressDialog();
		progressDialog = DialogHelper.showLoadingDialog(context, msg);
		progressDialog.show();
	}

	/**
	 * Hides the loading dialog; does nothing when none is showing.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}
}
