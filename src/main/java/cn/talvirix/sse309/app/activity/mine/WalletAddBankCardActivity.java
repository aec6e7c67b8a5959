/*
 * Collects a bank name, card number and cardholder name and submits them with the session token as
 * an AddBankCardQuery whose result goes to BankCardBindCallback. Two panels alternate: on
 * notChooseLayout bankName is the default preset, while chooseLayout offers five preset rows and a
 * free-text field that set bankNames[1] and bankName. bankName is what the next button checks and
 * sends; bankNames[1] keeps the choose panel's pick, so reopening that panel restores it. The card
 * number field's focus and text handling live in listener classes built with this activity.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.AddBankCardQuery;
import cn.talvirix.sse309.hdd.response.DetailMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;

public class WalletAddBankCardActivity extends BaseActivity implements View.OnClickListener {
	private ClearEditText cardHolderInput;
	ClearEditText cardNumberInput;
	ClearEditText otherBankNameInput;
	private LinearLayout	chooseLayout, notChooseLayout,chooseBankLayout;
	/**
	 * Each preset row pairs an add icon and a choose icon; only the choose icons are toggled in
	 * onClick.
	 */
	private RelativeLayout icbcLayout, ccbLayout, cpLayout, bocLayout, abocLayout;
	private ImageView  chooseIcbcIcon, addIcbcIcon;
	private ImageView  chooseCcbIcon, addCcbIcon;
	private ImageView  chooseCpIcon, addCpIcon;
	private ImageView  chooseBocIcon, addBocIcon;
	private ImageView  chooseAbocIcon, addAbocIcon;
	private Button nextButton;
	/**
	 * The name that is validated and submitted; empty means no bank is chosen.
	 */
	String bankName = "";
	private boolean customBankSelected = false;
	/**
	 * Counts clicks on the panel switches, preset rows and name field; it is only compared with 1.
	 */
	private int selectionCount = 0;
	/**
	 * Index 1 holds the choose panel's current pick and starts null.
	 */
	String[] bankNames = new String[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_add_bank_card);
		getTitleView().setText("添加银行卡");
		initViews();
	}
	
	private void initViews() {

		cardHolderInput = (ClearEditText) findViewById(R.id.et_carduser_name);
		cardNumberInput = (ClearEditText) findViewById(R.id.et_card_num);
		otherBankNameInput = (ClearEditText) findViewById(R.id.et_other_bank_name);
		notChooseLayout = (LinearLayout) findViewById(R.id.ll_add_bank_not_choose);
		chooseLayout = (LinearLayout) findViewById(R.id.ll_add_bank_choose);
		chooseBankLayout = (LinearLayout) findViewById(R.id.ll_choose_bank);
		icbcLayout = (RelativeLayout) findViewById(R.id.rl_add_icbc);
		ccbLayout = (RelativeLayout) findViewById(R.id.rl_add_ccb);
		cpLayout = (RelativeLayout) findViewById(R.id.rl_add_cp);
		bocLayout = (RelativeLayout) findViewById(R.id.rl_add_boc);
		abocLayout = (RelativeLayout) findViewById(R.id.rl_add_aboc);
		nextButton = (Button) findViewById(R.id.btn_next);
		
		addIcbcIcon = (ImageView) findViewById(R.id.iv_add_icbc);
		chooseIcbcIcon = (ImageView) findViewById(R.id.iv_choose_icbc);
		addCcbIcon = (ImageView) findViewById(R.id.iv_add_ccb);
		chooseCcbIcon = (ImageView) findViewById(R.id.iv_choose_ccb);
		addCpIcon = (ImageView) findViewById(R.id.iv_add_cp);
		chooseCpIcon = (ImageView) findViewById(R.id.iv_choose_cp);
		addBocIcon = (ImageView) findViewById(R.id.iv_add_boc);
		chooseBocIcon = (ImageView) findViewById(R.id.iv_choose_boc);
		addAbocIcon = (ImageView) findViewById(R.id.iv_add_aboc);
		chooseAbocIcon = (ImageView) findViewById(R.id.iv_choose_aboc);
		
		
		bankNames[0] = "中国工商银行";
		// customBankSelected is still false here, so the screen opens on notChooseLayout with the
		// default name.
		if (!customBankSelected) {
			bankName = "中国工商银行";
			notChooseLayout.setVisibility(View.VISIBLE);
			chooseLayout.setVisibility(View.GONE);
		} else {
			bankName = "";
			notChooseLayout.setVisibility(View.GONE);
			chooseLayout.setVisibility(View.VISIBLE);
		}
		cardNumberInput.setOnFocusChangeListener(new BankCardFocusListener(this));
		cardNumberInput.addTextChangedListener(new BankCardNumberWatcher2(this));
		
		// 设置监听事件
		notChooseLayout.setOnClickListener(this);
		chooseBankLayout.setOnClickListener(this);
		icbcLayout.setOnClickListener(this);
		ccbLayout.setOnClickListener(this);
		cpLayout.setOnClickListener(this);
		bocLayout.setOnClickListener(this);
		abocLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		otherBankNameInput.setOnClickListener(this);
	}
	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// A typed bank name counts even while its field still has the focus (a tap on the
			// button does not take it, so BankCardFocusListener2 has not run yet).
			if (otherBankNameInput.isFocusable() && otherBankNameInput.length() > 0) {
				bankNames[1] = otherBankNameInput.getText().toString();
				bankName = bankNames[1];
			}
			// Checks run in this order: bank chosen, then at least 16 characters once spaces are
			// removed, then a non-blank holder name. "6222 0212 3456 7890 123" passes the length
			// check.
			if (bankName.equals("")) {
				ToastUtil.showToast(WalletAddBankCardActivity.this, "请选择银行或输入银行名称");
			} else if (cardNumberInput.getText().toString().replaceAll(" ", "").length() < 16) {
				ToastUtil.showToast(getApplicationContext(), "卡号有误");
			} else if (cardHolderInput.getText().toString().trim().length() == 0) {
				ToastUtil.showToast(getApplicationContext(), "请输入持卡人的真实姓名");
			} else {
				// The card number is sent with its spaces removed and the holder name trimmed, so
				// 6222 0212 3456 7890 goes out as 6222021234567890.
				PostQueryTask<DetailMessageResponse> bankAddTask = new PostQueryTask<>(new BankCardBindCallback(this));
				bankAddTask.execute(new AddBankCardQuery(AppData.getToken(), bankName, cardNumberInput.getText()
						.toString().replaceAll(" ", ""), cardHolderInput.getText().toString()
						.trim()));
			}
			break;
		case R.id.ll_add_bank_not_choose:
			// Opens the choose panel. bankNames[1] starts null, so on the first counted click it
			// is set empty to keep bankName non-null for the equals check on next. On later visits
			// bankName returns to the earlier pick, such as a preset row chosen before switching
			// back.
			selectionCount ++;
			customBankSelected = true;
			if(selectionCount == 1){
				bankNames[1] = "";
			}
			bankName = bankNames[1];
			notChooseLayout.setVisibility(View.GONE);
			chooseLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_choose_bank:
			// Back to the default panel: bankName resets to the default preset and the name field
			// stops being focusable, so a later tap on it reaches onClick again.
			selectionCount ++;
			customBankSelected = false;
			bankName = "中国工商银行";
			notChooseLayout.setVisibility(View.VISIBLE);
			chooseLayout.setVisibility(View.GONE);
			otherBankNameInput.setFocusableInTouchMode(false);
			otherBankNameInput.setFocusable(false);
			break;
		case R.id.rl_add_icbc:
			// Each preset row checks only its own icon and makes the name field unfocusable, so
			// the next tap on it reaches onClick. It stores its name in both bankNames[1] and
			// bankName.
			selectionCount ++;
			chooseIcbcIcon.setVisibility(View.VISIBLE);
			chooseBocIcon.setVisibility(View.GONE);
			chooseCcbIcon.setVisibility(View.GONE);
			chooseCpIcon.setVisibility(View.GONE);
			chooseAbocIcon.setVisibility(View.GONE);
			otherBankNameInput.setFocusable(false);
			otherBankNameInput.setFocusableInTouchMode(false);
			bankNames[1] = "中国工商银行";
			bankName = "中国工商银行";
			break;
		case R.id.rl_add_ccb:
			selectionCount ++;
			chooseCcbIcon.setVisibility(View.VISIBLE);
			chooseIcbcIcon.setVisibility(View.GONE);
			chooseCpIcon.setVisibility(View.GONE);
			chooseBocIcon.setVisibility(View.GONE);
			chooseAbocIcon.setVisibility(View.GONE);
			otherBankNameInput.setFocusable(false);
			otherBankNameInput.setFocusableInTouchMode(false);
			bankNames[1] = "中国建设银行";
			bankName = "中国建设银行";
			break;
		case R.id.rl_add_cp:
			selectionCount ++;
			chooseCpIcon.setVisibility(View.VISIBLE);
			chooseIcbcIcon.setVisibility(View.GONE);
			chooseCcbIcon.setVisibility(View.GONE);
			chooseBocIcon.setVisibility(View.GONE);
			chooseAbocIcon.setVisibility(View.GONE);
			otherBankNameInput.setFocusable(false);
			otherBankNameInput.setFocusableInTouchMode(false);
			bankNames[1] = "邮政储蓄银行";
			bankName = "邮政储蓄银行";
			break;
		case R.id.rl_add_boc:
			selectionCount ++;
			chooseBocIcon.setVisibility(View.VISIBLE);
			chooseIcbcIcon.setVisibility(View.GONE);
			chooseCcbIcon.setVisibility(View.GONE);
			chooseCpIcon.setVisibility(View.GONE);
			chooseAbocIcon.setVisibility(View.GONE);
			otherBankNameInput.setFocusable(false);
			otherBankNameInput.setFocusableInTouchMode(false);
			bankNames[1] = "中国银行";
			bankName = "中国银行";
			break;
		case R.id.rl_add_aboc:
			selectionCount ++;
			chooseAbocIcon.setVisibility(View.VISIBLE);
			chooseIcbcIcon.setVisibility(View.GONE);
			chooseCcbIcon.setVisibility(View.GONE);
			chooseCpIcon.setVisibility(View.GONE);
			chooseBocIcon.setVisibility(View.GONE);
			otherBankNameInput.setFocusable(false);
			otherBankNameInput.setFocusableInTouchMode(false);
			bankNames[1] = "中国农业银行";
			bankName = "中国农业银行";
			break;
		// While the field is not focusable, a tap reaches onClick. Once it is focusable in touch
		// mode, the first tap takes focus instead. After this click bankName is empty, so the next
		// button refuses until a bank is chosen or a name is typed.
		case R.id.et_other_bank_name:
			selectionCount ++;
			bankNames[1] = "";
			bankName = "";
			chooseAbocIcon.setVisibility(View.GONE);
			chooseIcbcIcon.setVisibility(View.GONE);
			chooseCcbIcon.setVisibility(View.GONE);
			chooseCpIcon.setVisibility(View.GONE);
			chooseBocIcon.setVisibility(View.GONE);
			otherBankNameInput.setFocusable(true);
			otherBankNameInput.setFocusableInTouchMode(true);
			// Each such click installs a new focus listener on the name field, replacing the
			// previous one.
			otherBankNameInput.setOnFocusChangeListener(new BankCardFocusListener2(this));
			break;
		}
	}
}
