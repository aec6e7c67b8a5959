/*
 * Collects a supply or demand listing from a form and sends it as a publish request. onCreate
 * builds the views, fills the zone and product pickers from the shared filter data and wires every
 * clickable view to onClick, which either opens a list picker or calls publishFeed. publishFeed
 * reads the current text of the form, validates it, maps picker names to filter ids through
 * AppData.filterIdsByName and fills a Contract. Whether photos sit in the shared SelectedPhotos
 * list decides if a file upload task or a plain post task carries it. onPublishResult reports the
 * outcome and closes the page on success.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.Contract;
import cn.talvirix.sse309.hdd.model.FilterItem;
import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.PublishFeedQuery;
import cn.talvirix.sse309.hdd.response.ValidationResponse;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UnitConverter;
import cn.talvirix.sse309.hdd.view.DialogHelper;
import cn.talvirix.sse309.res.DialogFactory;
import com.king.photo.model.SelectedPhotos;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Forum publish activity.
 */
public class ForumFormalPublishActivity extends ForumPublishBaseActivity implements View.OnClickListener{
	private final static String TAG = "ForumFormalPublishActivity";
	private static final int DESCRIPTION_LIMIT = 400;
	
	Button firstZoneButton;
	Button secondZoneButton;
	Button firstProductButton;
	Button secondProductButton;
	Button feedTypeButton;
	private EditText commissionEdit;
	EditText commissionRatioEdit; 
	Button payStandardButton; 
	TextView payTimeView;
    private EditText titleEdit;
    private EditText descriptionEdit;
    private EditText priceEdit;
    TextView priceUnitView;
    private TextView phoneView;
    private EditText emailEdit;
    private EditText wechatEdit;
    TextView descriptionLimitView;

    private Button publishButton;
    
    /**
     * publishFeed compares the feed type button text with these entries: index 0 maps to quantity
     * 1 and index 1 to quantity 2, so the order matters.
     */
    String[] feedTypes = {"供应", "需求"};
    
    private static final String ZONE_FILTER_KEY = "zoneFilter";
    private static final String PRODUCT_FILTER_KEY = "productFilter";
    HashMap<String, List<FilterItem>> filterData;
	/**
	 * Display names of the first-level zones, in the same order as firstZones, so a picker
	 * position is also an index into that list.
	 */
	private String[] firstZoneNames;
	/**
	 * Names offered by the second-level zone picker; entry 0 repeats the selected first-level name
	 * so the whole first-level area can be chosen.
	 */
	private String[] secondZoneNames;
    List<FilterItem> firstZones ;
    int firstZoneIndex;
    
	private String[] firstProductNames;
	/**
	 * Built like secondZoneNames, with the first-level product name at entry 0.
	 */
	private String[] secondProductNames;
    List<FilterItem> firstProducts ;
    int firstProductIndex;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the base override, which also inflates the photo grid and popup, so it must come
		// before any view lookup.
		setContentView(R.layout.activity_forum_formal_publish);
		
		getLeftButton().setText("返回");
		getRightButton().setText("发布");
		
		// initFilterData writes into the buttons found here and initListeners attaches to them, so
		// the three calls keep this order.
		initViews();
		initFilterData();
		initListeners();
	}
	
	/**
	 * 初始化页面
	 */
	private void initViews(){
		firstZoneButton=(Button) findViewById(R.id.btn_firstZone);
		secondZoneButton=(Button) findViewById(R.id.btn_secondZone);
		firstProductButton=(Button) findViewById(R.id.btn_firstProduct);
		secondProductButton=(Button) findViewById(R.id.btn_secondProduct);
		feedTypeButton=(Button) findViewById(R.id.btn_feedType);
		
		commissionEdit = (EditText) findViewById(R.id.et_commission);
        commissionRatioEdit = (EditText) findViewById(R.id.tv_comRatio);
        payStandardButton=(Button) findViewById(R.id.btn_comPayStandard);
        payTimeView=(TextView) findViewById(R.id.et_comPayTime);

        titleEdit=(EditText) findViewById(R.id.et_title);
        priceEdit=(EditText) findViewById(R.id.et_price);
        priceUnitView=(TextView) findViewById(R.id.tv_priceUnit);
        descriptionEdit=(EditText) findViewById(R.id.et_description);
        
        phoneView=(TextView) findViewById(R.id.et_phoneNum);
        // The phone field starts with the logged-in user's phone, which publishFeed still
        // validates.
        phoneView.setText(AppData.userSession.getPhone());
        emailEdit=(EditText) findViewById(R.id.et_email);
        wechatEdit=(EditText) findViewById(R.id.et_wechat);

        descriptionLimitView=(TextView) findViewById(R.id.tv_description_letter_limit);
        
        publishButton=(Button) findViewById(R.id.btn_publishFormal);
	}
	
	/**
	 * 初始地区名和产品名，更新二级项
	 */
	private void initFilterData(){
		// zones
		filterData = AppData.getInstance().getFilterTypes();
		// The zone list must exist and hold at least one item, since its names are copied here and
		// entry 0 is selected right away.
		firstZones = filterData.get(ZONE_FILTER_KEY);
		firstZoneNames = new String[firstZones.size()];
		for (int i = 0; i < firstZones.size(); i++) {
			FilterItem item = firstZones.get(i);
			firstZoneNames[i] = item .getItemName();
		}
		
		firstZoneIndex = 0;
		firstZoneButton.setText(firstZoneNames[firstZoneIndex]);
		updateSecondZone();
		
		firstProducts = filterData.get(PRODUCT_FILTER_KEY);
		// Only one first-level product name is offered, while its second-level names come from the
		// children of the first item of the product filter list.
		firstProductNames = new String[] {"房地产"};
		firstProductIndex = 0;
		firstProductButton.setText(firstProductNames[firstProductIndex]);
		updateSecondProduct();
	}
	
	/**
	 * 更新二级地区名
	 */
	final void updateSecondZone() {
		// For a first-level zone with children A and B this yields {zone, A, B} and shows the zone
		// name; with null children only the zone name remains. Because the zone name stays first,
		// publishFeed maps an untouched second-level button to the first-level id.
		List<FilterItem> children = firstZones.get(firstZoneIndex).getChildren();
		if (children != null) {
    		secondZoneNames = new String[children.size() + 1];
    		secondZoneNames[0] = firstZoneNames[firstZoneIndex];
    		for (int i = 0; i < children.size(); i++) {
    			secondZoneNames[i + 1] = children.get(i).getItemName();
    		}
    		secondZoneButton.setText(secondZoneNames[0]);
    	} else {
    		secondZoneNames = new String[] {firstZoneNames[firstZoneIndex]};
    		secondZoneButton.setText(secondZoneNames[0]);
    	}
	}
	
	/**
	 * 更新二级产品
	 */
	final void updateSecondProduct() {
		// Same layout as updateSecondZone, built from the product list item at firstProductIndex.
		List<FilterItem> children = firstProducts.get(firstProductIndex).getChildren();
		if (children != null) {
    		secondProductNames = new String[children.size() + 1];
    		secondProductNames[0] = firstProductNames[firstProductIndex];
    		for (int i = 0; i < children.size(); i++) {
    			secondProductNames[i + 1] = children.get(i).getItemName();
    		}
    		secondProductButton.setText(secondProductNames[0]);
    	} else {
    		secondProductNames = new String[] {firstProductNames[firstProductIndex]};
    		secondProductButton.setText(secondProductNames[0]);
    	}
	}
	
	private void initListeners() {
		descriptionEdit.addTextChangedListener(new ContentCounterWatcher(this));
        titleEdit.addTextChangedListener(new TitleLengthWatcher(this));
		firstZoneButton.setOnClickListener(this);
		secondZoneButton.setOnClickListener(this);
		firstProductButton.setOnClickListener(this);
		secondProductButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		getRightButton().setOnClickListener(this); // the title's "发布"
		feedTypeButton.setOnClickListener(this);
		findViewById(R.id.ll_feed_type).setOnClickListener(this);
		payStandardButton.setOnClickListener(this);
		commissionRatioEdit.setOnClickListener(this);
		priceUnitView.setOnClickListener(this);
		payTimeView.setOnClickListener(this);
	}

	@Override
	public String getPageName() {
		return TAG;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_firstZone:
			// The picker is built from the array current at click time, so a second-level list
			// rebuilt by updateSecondZone is what appears.
			showPickerDialog(v.getId(), firstZoneNames, "请选择一级区域");
			break;
		case R.id.btn_secondZone:
			showPickerDialog(v.getId(), secondZoneNames, "请选择二级区域");
			break;
		case R.id.btn_firstProduct:
			showPickerDialog(v.getId(), firstProductNames, "请选择一级产品");
			break;
		case R.id.btn_secondProduct:
			showPickerDialog(v.getId(), secondProductNames, "请选择二级产品");
			break;
		case R.id.btn_feedType:
		case R.id.ll_feed_type:
			// The row around the button opens the same picker, which fills the button.
			showPickerDialog(R.id.btn_feedType, feedTypes, "请选择供需");
			break;
		case R.id.btn_comPayStandard:
			showPickerDialog(v.getId(), Contract.paymentTypes, "请选择结拥标准");
			break;
		case R.id.et_comPayTime:
			// Offers the whole numbers 0 to 99 as text; publishFeed later parses the chosen text
			// with Integer.parseInt.
			String[] timeNames = new String[100];
			for (int i = 0; i < timeNames.length; i++) {
				timeNames[i] = i + "";
			}
			showPickerDialog(v.getId(), timeNames, "请选择结拥时间");
			break;
		case R.id.tv_priceUnit:
			String[] priceNames = new String[] { "元/平", "万/套" };
			showPickerDialog(v.getId(), priceNames, "请选择价格单位");
			break;
		// The title-bar button and the form button both publish.
		case R.id.btn_right:
		case R.id.btn_publishFormal:
			publishFeed();
			break;
		default:
			break;
		}
	}
	
    /**
     * 显示选择对话框
     * @param names 要显示的字符数组
     * @param str 对话框显示的信息
     */
    public void showPickerDialog(final int id, final String[] names, String str) {
    	// Each name is rendered with the dialog_list_item layout, and list positions match indexes
    	// in names.
    	final ArrayAdapter<String> adapter = 
    		new ArrayAdapter<String>(this, R.layout.dialog_list_item, names);
		ArrayAdapter<String> listAdapter = adapter;
		DialogFactory.createListDialog(
				this, str, true, listAdapter,
				new ChoiceDialogListener(this, id, names)).show();
	}
    
    public Boolean isValidRatio(String comRatio){
        // matches() needs the whole string to fit: 0 to 99 with at most one decimal digit, except
        // 0.0, or exactly 100. For example "12.5" and "100" pass, while "12.55", "100.0" and "0.0"
        // fail.
        return comRatio.matches("(?!^0\\.0?0$)^[0-9][0-9]?(\\.[0-9]{1})?$|^100$");
    }
    
    /**
     * 验证输入并发布
     */
    public void publishFeed(){
		// All values are read from the widgets' current text, so a picker choice only counts once
		// it has been written into its view. Each local is named after the Contract setter it
		// feeds: title holds the commission, subtitle the ratio, region the title text, contact
		// the description, website the WeChat id and code the price.
		String cityName = firstZoneButton.getText().toString();
		String districtName = secondZoneButton.getText().toString();
		String productName = firstProductButton.getText().toString();
		String amountName = secondProductButton.getText().toString();
		String kind = feedTypeButton.getText().toString();
		String title = commissionEdit.getText().toString().trim();
		String subtitle = commissionRatioEdit.getText().toString().trim();
		String payStandard = payStandardButton.getText().toString();
		String period = payTimeView.getText().toString();
		String region = titleEdit.getText().toString();
        String contact = descriptionEdit.getText().toString();
        String phone = phoneView.getText().toString();
        String email = emailEdit.getText().toString();
        String website = wechatEdit.getText().toString();
        String code = priceEdit.getText().toString().trim();
        String priceUnit = priceUnitView.getText().toString();
        // 根据文字设定类型
		int quantity;
		// Supply gives quantity 1 and demand 2; an unchosen type stops here, before any other
		// check.
		if (kind.equals(feedTypes[0])) {
			quantity = 1;
		} else if (kind.equals(feedTypes[1])) {
			quantity = 2;
		} else {
			showToast("您还未选择供需");
			return;
		}

        
        // 验证输入
		if (!StringUtils.isValidAmount(title)) {
			// A supply listing needs a valid commission, while a demand listing sends 0 in place
			// of a missing or malformed one. The pay standard and pay time below follow the same
			// rule.
			if (quantity ==1 ) {
				showToast("您还未填写佣金或佣金格式错误");
				return;
			} else {
				title = "0";
			}
		}
        // An empty ratio becomes 0, but a non-empty one must pass isValidRatio, so "0.0" is
        // rejected while an empty field is not.
        if (TextUtils.isEmpty(subtitle)) {
        	subtitle = "0";
        } else if (!isValidRatio(subtitle)) {
			showToast("点位格式错误");
			return;
		}

		if (TextUtils.isEmpty(payStandard)) {
			if (quantity ==1 ) {
				showToast("您还未选择结佣标准");
				return;
			} else {
				payStandard = "0";
			}
		}
        if (!StringUtils.isValidAmount(period)) {
			if (quantity ==1 ) {
				showToast("您还未选择结佣时间");
				return;
			} else {
				period = "0";
			}
		}
        if (region.isEmpty()) {
        	showToast("标题还未填写");
        	return;
        }
        
        // An empty price is sent as 0.
        if (TextUtils.isEmpty(code)) {
        	code = "0";
        }
        // 手机号码不正确，弹出Toast提示:"您输入的电话号码不正确，请修改"
		if (!StringUtils.isValidPhone(phone)) {
			showToast("您输入的电话号码不正确，请修改");
			return;
		}
		// 微信格式不正确，弹出Toast提示:"微信号填写不正确，只能为字母数字下划线"
		if (!StringUtils.isValidWechat(website) && !TextUtils.isEmpty(website)) {
			showToast("微信号填写不正确，只能为字母数字下划线");
			return;
		}
		// 邮箱地址格式错误
		if (!StringUtils.isValidEmail(email) && !TextUtils.isEmpty(email)) {
			showToast("邮箱格式不正确");
			return;
		}
		// 所有正确，生成合同实例
		Contract contract = new Contract();
		// Ids are looked up by the visible names, so each button text must be a key of
		// AppData.filterIdsByName. Second-level entries that repeat the first-level name resolve
		// to that name's id.
		contract.setKind(AppData.filterIdsByName.get(cityName));
		contract.setLevel(AppData.filterIdsByName.get(districtName));
		contract.setRank(-1);
		contract.setScore(AppData.filterIdsByName.get(productName));
		contract.setAmount(AppData.filterIdsByName.get(amountName));
		contract.setQuantity(quantity);
		contract.setTitle(title);
		contract.setSubtitle(subtitle);
		// 结佣标准
		for (int i = 0; i < Contract.paymentTypes.length; i++) {
			if (payStandard.equals(Contract.paymentTypes[i])) {
				contract.setDuration(i + 6);
				break;
			}
		}
		contract.setPeriod(Integer.parseInt(period));
		// The title and description are URL-encoded as UTF-8, so a space becomes +; the other text
		// fields are passed as typed.
		contract.setRegion(encodeUtf8(region));
		contract.setCode(code);
		// 价格单位
		contract.setFlag(UnitConverter.getUnitCode(priceUnit));
		contract.setContact(encodeUtf8(contact));
		contract.setPhone(phone);
		contract.setEmail(email);
		contract.setWebsite(website);

		// 初始化
		PostFileTask<ValidationResponse> task = 
				new PostFileTask<ValidationResponse>(
						new PublishResultCallback(this));
		// Photo paths are joined with @, so paths a, b and c give "a@b@c". With photos, a file
		// upload task with PublishResultCallback carries the request; without, a plain post task
		// with PublishResultHandler and an empty path string does.
		int size = SelectedPhotos.selectedPhotos.size();
		if (size > 0) {
	        String urls = "";
	        for (int i = 0; i < size - 1; i++) {
	        	urls += SelectedPhotos.selectedPhotos.get(i).getPath() + "@";
			}
	        urls += SelectedPhotos.selectedPhotos.get(size - 1).getPath();
	        // The shared selection is emptied and its bitmaps recycled before sending, as only the
	        // path string goes into the query.
	        clearSelectedImages();
	        task.execute(new PublishFeedQuery(contract, urls));
		} else {
			PostQueryTask<ValidationResponse> plainPostTask = 
	    			new PostQueryTask<ValidationResponse>(
	    					new PublishResultHandler(this));
	        plainPostTask.execute(new PublishFeedQuery(contract, ""));
		}
		// The progress dialog is shown after the task starts; onPublishResult dismisses it in
		// every branch.
		String hint = "发布中，请稍后...";
        showProgressDialog(this, hint);

    }

    static String encodeUtf8(String string) {
    	// Returns null if the charset is not supported, after printing the stack trace.
    	String encoded = null;
    	try {
			encoded = URLEncoder.encode(string, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encoded;
	}

	/**
     * 公告接口执行之后的事件处理
     * @param result response from the server
     */
	void onPublishResult(ValidationResponse result) {
		// A null result and a result with success false both count as failure; only the latter
		// adds the server's description to the message.
		if (result == null) {    // 发布失败
			showToast(getResources().getString(R.string.publish_fail));
		} else if (result.getSuccess()) {   // 发布成功
			System.out.println("publishForum:成功");
			showToast(getResources().getString(R.string.publish_success));
			// finish in the base class also clears the selected photos.
			this.finish();
		} else {
			System.out.println("publishForum:失败");
			showToast(getResources().getString(R.string.publish_fail) 
					+ ":" + result.getResultDesp());
		}

		this.dismissProgressDialog();   //remove loading dialog
	}
	
	private void showToast(String string) {
		ToastUtil.showToast(this, string);
	}

	@Override
	protected void showExitConfirm(DialogFactory.ClickCallback callback) {
		// Asks before leaving; the callback passed in decides what happens on confirm.
		DialogHelper.showAlertDialog(this, "提示", "确定要放弃这次输入吗？",
				callback, null, true).show();
	}

	@Override
	protected void handleAction(int whichButton) {
		
	}
}
