/*
 * Wallet summary screen: onCreate records this instance in a static field, finds the views, wires
 * clicks and starts a GetMyPocketQuery whose SalaryResult goes to WalletQueryListener.
 * showWalletInfo copies the walletInfo field into the totals and the bank-card row. onClick routes
 * the card row, history row and two get buttons to other activities, passing along the card flag
 * or the remaining amounts.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMyPocketQuery;
import cn.talvirix.sse309.hdd.response.SalaryResult;
import cn.talvirix.sse309.view.CustomErrorInfoView;

public class WalletActivity extends BaseActivity implements View.OnClickListener {
	private TextView commissionTotalView;
	private TextView commissionGottenView;
	private TextView bonusTotalView;
	private TextView bonusGottenView;
	private TextView bankTypeView;
	private TextView bankCardNoView;
	private Button getCommissionButton, getBonusButton;
	private RelativeLayout addBankCardLayout;
	private RelativeLayout historyLayout;
	/**
	 * Not assigned in this class; it has to hold the loaded result before showWalletInfo runs or
	 * either get button is tapped, as both dereference it.
	 */
	SalaryResult walletInfo;
	private Bundle extras;
	LinearLayout pageLayout;
	CustomErrorInfoView errorView = null;
	public static Activity activityInstance;
	/**
	 * False until showWalletInfo finds both a bank name and a card number; sent as hasCard when
	 * the card row is tapped.
	 */
	private boolean hasBankCard = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		recordInstance();
		initViews();
		setClickListeners();
		loadWalletInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_add_bank_card:
			extras = new Bundle();
			extras.putBoolean("hasCard", hasBankCard);
			openActivity(VerifyForBankCardActivity.class, extras);
			break;
		case R.id.rl_history:
			openActivity(WalletTransactionActivity.class);
			break;
		case R.id.btn_get_commission:
			extras = new Bundle();
			// The remaining amount is passed on as the server's string, unparsed.
			extras.putString("remainCommission", walletInfo.getRestSalary());
			openActivity(WalletGetCommissionActivity.class, extras);
			break;
		case R.id.btn_get_bonus:
			extras = new Bundle();
			extras.putString("remainBonus", walletInfo.getRestBonus());
			openActivity(WalletGetBonusActivity.class, extras);
			break;

		}
	}

	private void recordInstance() {
		activityInstance = this;
	}

	@SuppressLint("ResourceAsColor")
	private void initViews() {
		pageLayout = (LinearLayout) findViewById(R.id.ll_page);
		getTitleView().setText("我的钱包");
		// The right title button is restyled as a plain orange-red text link for password
		// management and opens the menu listener.
		getRightButton().setVisibility(View.VISIBLE);
		getRightButton().setText("密码管理");
		getRightButton().setTextColor(getResources().getColor(R.color.orange_red));
		getRightButton().setBackground(null);
		
		commissionTotalView = (TextView) findViewById(R.id.tv_wallet_commissiom_total);
		commissionGottenView = (TextView) findViewById(R.id.tv_commissiom_gotten_number);
		bonusTotalView = (TextView) findViewById(R.id.tv_wallet_bonus_total);
		bonusGottenView = (TextView) findViewById(R.id.tv_wallet_bonus_gotten_number);
		bankTypeView = (TextView) findViewById(R.id.tv_bank_type);
		bankCardNoView = (TextView) findViewById(R.id.tv_bank_Card_No);
		getCommissionButton = (Button) findViewById(R.id.btn_get_commission);
		getBonusButton = (Button) findViewById(R.id.btn_get_bonus);
		historyLayout = (RelativeLayout) findViewById(R.id.rl_history);
		addBankCardLayout = (RelativeLayout) findViewById(R.id.rl_add_bank_card);
		getRightButton().setOnClickListener(new PasswordMenuListener(this));
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		errorView.setOnClickListener(new WalletRefreshListener(this));
	}

	private void setClickListeners() {
		getBonusButton.setOnClickListener(this);
		getCommissionButton.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		addBankCardLayout.setOnClickListener(this);
	}

	/**
	 * The progress dialog is shown before the query starts; it is not dismissed in this class.
	 */
	final void loadWalletInfo() {
		PostQueryTask<SalaryResult> myQuery = new PostQueryTask<>(new WalletQueryListener(this));
		showProgressDialog(WalletActivity.this, null);
		myQuery.execute(new GetMyPocketQuery());
	}

	final void showWalletInfo() {
		commissionTotalView.setText(walletInfo.getMySalary());
		commissionGottenView.setText(walletInfo.getGotSalary());
		bonusTotalView.setText(walletInfo.getMyBonus());
		bonusGottenView.setText(walletInfo.getGotBonus());
		// An empty bank name or card number means no card, so the number is cleared and a
		// placeholder is shown.
		if (walletInfo.getMyBankName().equals("") || walletInfo.getMyBankCard().equals("")) {
			hasBankCard = false;
			bankCardNoView.setText("");
			bankTypeView.setText("暂无绑定银行卡");
		} else {
			hasBankCard = true;
			// Only the last four characters are shown, so the number needs at least four;
			// 6222021234567890123 shows as 尾号(0123). The bank name gets a trailing space.
			bankCardNoView.setText("尾号(" + walletInfo.getMyBankCard().substring(walletInfo.getMyBankCard().length() - 4,
					walletInfo.getMyBankCard().length()) + ")");
			bankTypeView.setText(walletInfo.getMyBankName() + " ");
		}
	}

	@Override
	public String getPageName() {
		return null;
	}
}
