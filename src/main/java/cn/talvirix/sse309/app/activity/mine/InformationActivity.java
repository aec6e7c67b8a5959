/*
 * Shows the signed-in user's profile from AppData.userSession, lets each row be edited through an
 * input dialog or a list picker, and sends the result and a new portrait to the server. onResume
 * calls refreshUserInfo, which copies session fields into the views and then rebuilds the industry
 * list and the three-level zone cascade, matching each list's selected index to the text just
 * shown. submitUserInfo builds its request from what the views show plus the full idNumber and the
 * zone indices, and saveUserInfoLocally writes the same views back into the session. A picked or
 * photographed image is cropped, saved as a PNG at portraitPath and uploaded.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.activity.ModifyPasswordActivity;
import cn.talvirix.sse309.hdd.database.RegionDao;
import cn.talvirix.sse309.hdd.model.FilterItem;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ModifyUserInfo;
import cn.talvirix.sse309.hdd.util.BitmapRounder;
import cn.talvirix.sse309.hdd.util.FileUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UserSession;
import cn.talvirix.sse309.hdd.view.DialogHelper;
import cn.talvirix.sse309.hdd.view.EmailAutoCompleteTextView;
import cn.talvirix.sse309.hdd.view.RoundImageView;

import java.io.File;
import java.util.List;

/**
 * Acts as the click listener for every profile row; onClick dispatches on the view id.
 */
public class InformationActivity extends BaseActivity implements View.OnClickListener {
    private TextView usernameView, genderView, emailView, idCardView, backupPhoneView, addressView,
            loginPhoneView, loginPasswordView;
    private TextView firstIndustryView, firstZoneView;
    TextView secondIndustryView, secondZoneView, thirdZoneView;

    private RoundImageView portraitView;
    /**
     * Internal-storage path of the cropped portrait PNG, set in onCreate; refreshUserInfo prefers
     * it over the server logo, and uploadPortrait sends it.
     */
    private String portraitPath;
    /**
     * Request codes matched in onActivityResult; startCrop starts REQUEST_CROP.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    /**
     * Name of the camera photo in the external storage root, which the REQUEST_CAMERA branch
     * crops; it is a different file from the PNG at portraitPath.
     */
    private static final String portraitFileName = "portrait.jpg";

    /**
     * Display names for the pickers, rebuilt on each refresh; each index field below is a position
     * in the matching array.
     */
    String[] firstIndustryNames;
    private String[] secondIndustryNames;
    private String[] firstZoneNames;
    private String[] secondZoneNames;
    private String[] thirdZoneNames;
    private String[] portraitOptions = {"选择本地图片", "拍照"};

    static String cachedText = "";
    Dialog editDialog;
    /**
     * Holds the masked ID text shown in idCardView.
     */
    StringBuffer idCardBuffer;
    /**
     * The full ID number: idCardView shows it masked, this is what a save sends and stores.
     */
    String idNumber = "";
    /**
     * Rows from RegionDao: column 0 is the zone name shown in the pickers, column 1 its numeric id
     * as text, parsed when loading child zones and when submitting.
     */
    String[][] firstZones;
    String[][] secondZones;
    String[][] thirdZones;
    RegionDao regionRepository;
    /**
     * Selected positions in firstIndustryNames and the three zone arrays; the load methods set
     * them by matching the shown text, and submitUserInfo reads the zone ones.
     */
    int industryIndex, firstZoneIndex, secondZoneIndex, thirdZoneIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        getLeftButton().setText("返回");
        getTitleView().setText("个人信息");
        getRightView().setVisibility(View.INVISIBLE);

        // Created here so idCardBuffer is non-null even when refreshUserInfo finds an ID under 15
        // characters and skips the masking.
        idCardBuffer = new StringBuffer();

        // 初始化视图
        initViews();
        // 绑定点击事件
        bindClickListeners();
        // 生成头像文件路径
        portraitPath = getApplicationContext().getFilesDir().getAbsolutePath() + '/' + "portrait.png";
        // refreshUserInfo, run from onResume after onCreate, queries this through loadFirstZones.
        regionRepository = new RegionDao(this);
        System.out.println("portraitPath:" + portraitPath);
    }

    private void initViews() {
        usernameView = (TextView) findViewById(R.id.tv_username);
        genderView = (TextView) findViewById(R.id.tv_gender);
        emailView = (TextView) findViewById(R.id.tv_email);
        idCardView = (TextView) findViewById(R.id.tv_id_card);
        backupPhoneView = (TextView) findViewById(R.id.tv_backup_phone);
        addressView = (TextView) findViewById(R.id.btn_address);
        firstIndustryView = (TextView) findViewById(R.id.tv_first_industry);
        secondIndustryView = (TextView) findViewById(R.id.tv_second_industry);
        firstZoneView = (TextView) findViewById(R.id.tv_first_zone);
        secondZoneView = (TextView) findViewById(R.id.tv_second_zone);
        thirdZoneView = (TextView) findViewById(R.id.tv_third_zone);
        loginPhoneView = (TextView) findViewById(R.id.tv_login_phone);
        loginPasswordView = (TextView) findViewById(R.id.tv_login_pw);
        portraitView = (RoundImageView) findViewById(R.id.iv_personalInto_portrait);
    }

    /**
     * Copies the session into the views, then rebuilds picker data from that text; onUpdateFailed
     * also calls it.
     */
    final void refreshUserInfo() {
        Team userInfo = AppData.userSession;

        usernameView.setText(isNullText(userInfo.getTeamName()) ? "" : userInfo.getTeamName());
        // maxMembers 1 shows 男; any other value, including 0, shows 女. submitUserInfo and
        // saveUserInfoLocally map back as 男 to 1 and anything else to 0.
        genderView.setText(userInfo.getMaxMembers() == 1 ? "男" : "女");
        emailView.setText(isNullText(userInfo.getDescription()) ? "" : userInfo.getDescription());

        idNumber = isNullText(userInfo.getSlogan()) ? "" : userInfo.getSlogan();
        // A 15-character value becomes 6 characters, 8 asterisks and its last 1, still 15 long;
        // shorter values are shown unmasked.
        if (idNumber.length() >= 15) {
            idCardBuffer = new StringBuffer();
            String idCard = idNumber;
            // Keeps the first 6 and last characters from index 14 and masks the 8 between, so an
            // 18-character value shows 6 digits, 8 asterisks and 4 digits.
            idCardBuffer.append(idCard.substring(0, 6))
                    .append("********")
                    .append(idCard.substring(14));
            idCardView.setText(idCardBuffer.toString());
        } else {
            idCardView.setText(idNumber);
        }

        backupPhoneView.setText(isNullText(userInfo.getCreateTime()) ? "" : userInfo.getCreateTime());
        addressView.setText(isNullText(userInfo.getAddress()) ? "" : userInfo.getAddress());
        firstIndustryView.setText(isNullText(userInfo.getWebsite()) ? "" : userInfo.getWebsite());

        firstZoneView.setText(isNullText(userInfo.getRegion()) ? "" : userInfo.getRegion());
        secondZoneView.setText(isNullText(userInfo.getCity()) ? "" : userInfo.getCity());
        thirdZoneView.setText(isNullText(userInfo.getProvince()) ? "" : userInfo.getProvince());

        // Login phone and password are display-only here: saveUserInfoLocally does not write them
        // back, and the password row shows a fixed placeholder string.
        loginPhoneView.setText(AppData.userSession.getLeaderName());
        loginPasswordView.setText(getString(R.string.represent_of_password));

        // Both must run after the views above are filled, because they pick each selected index by
        // matching these texts.
        loadIndustries();
        loadFirstZones();

        // Portrait priority: the saved crop at portraitPath (decodeFile returns null when it is
        // missing), then the server logo at size 140 when its prefix is non-empty, then the
        // bundled default; the local and default bitmaps are rounded first.
        Bitmap bitmap = BitmapFactory.decodeFile(portraitPath);
        if (bitmap != null) {
            Bitmap bmp = BitmapRounder.toRoundBitmap(bitmap);
            Drawable drawable = new BitmapDrawable(getResources(), bmp);
            portraitView.setBackground(drawable);
        } else {
            ImageRef logo = AppData.userSession.getLogo();
            if (logo != null && !logo.getPrefix().isEmpty()) {
                FileUtils.loadPortrait(AppData.userSession.getLogo().buildUrl(140), portraitView);
            } else {
                Drawable p = new BitmapDrawable(getResources(), BitmapRounder.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_user_portrait)));
                portraitView.setBackground(p);
            }
        }
    }

    /**
     * Fills firstIndustryNames in list order from the industryFilter entry of AppData's filter
     * types.
     */
    private void loadIndustries() {
        List<FilterItem> firstIndustriesList = AppData.getInstance().getFilterTypes().get("industryFilter");
        firstIndustryNames = new String[firstIndustriesList.size()];
        // The industry selection follows the shown text, like the zone indices, and falls back to
        // the first entry when no name matches.
        industryIndex = 0;
        for (int i = 0; i < firstIndustryNames.length; i++) {
            firstIndustryNames[i] = firstIndustriesList.get(i).getItemName();
            if (firstIndustryNames[i].equals(firstIndustryView.getText().toString())) {
                industryIndex = i;
            }
        }
    }

    /**
     * Reads the children of the industry at industryIndex, so onClick calls it just before opening
     * the second-level picker; with no children, the only option is the first-level name itself.
     */
    private void loadSecondIndustries() {
        List<FilterItem> secondIndustriesList = ((FilterItem) ((List) AppData.getInstance().getFilterTypes().get("industryFilter")).get(industryIndex)).getChildren();
        if (secondIndustriesList != null) {
            secondIndustryNames = new String[secondIndustriesList.size()];
            for (int i = 0; i < secondIndustryNames.length; i++) {
                secondIndustryNames[i] = secondIndustriesList.get(i).getItemName();
            }
        } else {
            secondIndustryNames = new String[1];
            secondIndustryNames[0] = firstIndustryNames[industryIndex];
        }
    }

    /**
     * Starts the zone cascade: each level's list comes from the id in column 1 of the row selected
     * one level up, so first, second and third zones load in that order.
     */
    private void loadFirstZones() {
        firstZones = regionRepository.getProvinces();
        firstZoneNames = new String[firstZones.length];
        for (int i = 0; i < firstZones.length; i++) {
            firstZoneNames[i] = firstZones[i][0];
            // The index changes only on a name match; with no match it keeps its earlier value, 0
            // before any match, and the same holds at the lower levels.
            if (firstZoneNames[i].equals(firstZoneView.getText().toString())) {
                firstZoneIndex = i;
            }
        }
        loadSecondZones();
    }

    /**
     * Treats both a real null and the literal text "null" as missing, so refreshUserInfo shows an
     * empty string for either.
     */
    private Boolean isNullText(String content) {
        return content == null || content.equals("null");
    }

    /**
     * Rebuilds the second level for the current firstZoneIndex and then always reloads the third
     * level.
     */
    final void loadSecondZones() {
        // Example: if the shown first zone matches row 3, the cities come from getCities with the
        // integer in firstZones[3][1].
        secondZones = regionRepository.getCities(Integer.parseInt(firstZones[firstZoneIndex][1]));
        secondZoneNames = new String[secondZones.length];
        for (int i = 0; i < secondZones.length; i++) {
            secondZoneNames[i] = secondZones[i][0];
            if (secondZoneNames[i].equals(secondZoneView.getText().toString())) {
                secondZoneIndex = i;
            }
        }
        loadThirdZones();
    }

    final void loadThirdZones() {
        // Same lookup one level down, keyed on the id of the selected second-level row.
        thirdZones = regionRepository.getDistricts(Integer.parseInt(secondZones[secondZoneIndex][1]));
        thirdZoneNames = new String[thirdZones.length];
        for (int i = 0; i < thirdZoneNames.length; i++) {
            thirdZoneNames[i] = thirdZones[i][0];
            if (thirdZoneNames[i].equals(thirdZoneView.getText().toString())) {
                thirdZoneIndex = i;
            }
        }
    }

    /**
     * Routes the editable rows, the portrait and both login rows to onClick.
     */
    private void bindClickListeners() {
        usernameView.setOnClickListener(this);
        genderView.setOnClickListener(this);
        emailView.setOnClickListener(this);
        idCardView.setOnClickListener(this);
        backupPhoneView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        firstZoneView.setOnClickListener(this);
        secondZoneView.setOnClickListener(this);
        portraitView.setOnClickListener(this);
        firstIndustryView.setOnClickListener(this);
        secondIndustryView.setOnClickListener(this);
        thirdZoneView.setOnClickListener(this);
        firstZoneView.setOnClickListener(this);
        secondZoneView.setOnClickListener(this);
        loginPhoneView.setOnClickListener(this);
        loginPasswordView.setOnClickListener(this);
    }

    @Override
    public String getPageName() {
        return null;
    }



    /**
     * Re-reading the session on every resume refreshes the screen after ModifyPasswordActivity or
     * the crop screen returns; onActivityResult is delivered before onResume, so a portrait file
     * saved there is shown here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Passed to ZonePickerClickListener by ordinal, NONE as 0 through SECONDINDUSTRY as 5, so
     * reordering the constants changes those ints; NONE is used for the gender picker.
     */
    enum SelectionType {NONE, FIRSTZONE, SECONDZONE, THIRDZONE, FIRSTINDUSTRY, SECONDINDUSTRY}



    /**
     * Each dialog builder puts a new Dialog in editDialog, replacing any earlier one, shows it,
     * and then sets a transparent background and the layout on its window before looking up the
     * title, input and buttons. The builders differ mainly in their confirm and cancel listeners.
     */
    private void showEditDialog(String title, final TextView textView) {
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_editview);

        TextView mTitle = (TextView) window.findViewById(R.id.dialog_title);
        TextView dlg_ok = (TextView) window.findViewById(R.id.dlg_ok);
        TextView dlg_cancle = (TextView) window.findViewById(R.id.dlg_cancle);

        final EditText mInput = (EditText) window.findViewById(R.id.dialog_edit);
        mTitle.setText("请输入" + title);

        dlg_ok.setOnClickListener(new AddressConfirmListener(this, mInput, textView));

        dlg_cancle.setOnClickListener(new DialogCancelListener(this));
    }

    private void showNameDialog(String title, final TextView textView) {
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_editview);

        TextView mTitle = (TextView) window.findViewById(R.id.dialog_title);
        TextView dlg_ok = (TextView) window.findViewById(R.id.dlg_ok);
        TextView dlg_cancle = (TextView) window.findViewById(R.id.dlg_cancle);

        final EditText mInput = (EditText) window.findViewById(R.id.dialog_edit);
        mTitle.setText("请输入" + title);

        dlg_ok.setOnClickListener(new NameInputConfirmListener(this, mInput, textView));

        dlg_cancle.setOnClickListener(new NameDialogCancelListener(this));
    }

    private void showIdCardDialog(String title, final TextView textView) {
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_editview);

        TextView mTitle = (TextView) window.findViewById(R.id.dialog_title);
        TextView dlg_ok = (TextView) window.findViewById(R.id.dlg_ok);
        TextView dlg_cancle = (TextView) window.findViewById(R.id.dlg_cancle);

        final EditText mInput = (EditText) window.findViewById(R.id.dialog_edit);
        mTitle.setText("请输入" + title);

        dlg_ok.setOnClickListener(new IdCardInputConfirmListener(this, mInput, textView));

        dlg_cancle.setOnClickListener(new IdCardDialogCancelListener(this));
    }

    private void showPhoneDialog(String title, final TextView textView) {
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_editview);

        TextView mTitle = (TextView) window.findViewById(R.id.dialog_title);
        TextView dlg_ok = (TextView) window.findViewById(R.id.dlg_ok);
        TextView dlg_cancle = (TextView) window.findViewById(R.id.dlg_cancle);

        final EditText mInput = (EditText) window.findViewById(R.id.dialog_edit);
        mTitle.setText("请输入" + title);

        // The phone input takes its key handling from PhoneKeyListener.
        mInput.setKeyListener(new PhoneKeyListener(this));

        dlg_ok.setOnClickListener(new PhoneInputConfirmListener(this, mInput, textView));

        dlg_cancle.setOnClickListener(new PhoneDialogCancelListener(this));
    }

    /**
     * Unlike the other builders, the title is used as given without the 请输入 prefix, the input is
     * masked and handled by AlphanumericKeyListener, and PasswordVerifyListener receives only the
     * input.
     */
    private void showPasswordDialog(String title, final TextView textView) {
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_editview);

        TextView mTitle = (TextView) window.findViewById(R.id.dialog_title);
        TextView dlg_ok = (TextView) window.findViewById(R.id.dlg_ok);
        TextView dlg_cancle = (TextView) window.findViewById(R.id.dlg_cancle);

        final EditText mInput = (EditText) window.findViewById(R.id.dialog_edit);
        mTitle.setText(title);

        mInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mInput.setKeyListener(new AlphanumericKeyListener(this));

        dlg_ok.setOnClickListener(new PasswordVerifyListener(this, mInput));

        dlg_cancle.setOnClickListener(new DialogDismissListener(this));
    }

    /**
     * Uses the dialog_edit_email layout, whose input is an EmailAutoCompleteTextView, instead of
     * dialog_editview.
     */
    private void showEmailDialog(String title, final TextView textView) {
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_edit_email);

        TextView mTitle = (TextView) window.findViewById(R.id.dialog_title);
        TextView dlg_ok = (TextView) window.findViewById(R.id.dlg_ok);
        TextView dlg_cancle = (TextView) window.findViewById(R.id.dlg_cancle);

        final EmailAutoCompleteTextView mInput = (EmailAutoCompleteTextView) window.findViewById(R.id.dialog_edit);
        mTitle.setText("请输入" + title);

        dlg_ok.setOnClickListener(new EmailConfirmListener(this, mInput, textView));

        dlg_cancle.setOnClickListener(new InformationDialogCloseListener(this));
    }

    /**
     * Sends one ModifyUserInfo request through PostQueryTask, with the outcome going to
     * InformationQueryListener; the zone ids come from column 1 of the rows at the three zone
     * indices, so those arrays and indices must be current.
     */
    final void submitUserInfo() {
        PostQueryTask task = new PostQueryTask<>(new InformationQueryListener(this));
        // Gender 男 sends 1 and anything else 0; an empty first industry sends -1, otherwise the id
        // that AppData.filterIdsByName holds for the shown name.
        task.execute(new ApiRequest[]{new ModifyUserInfo(usernameView.getText().toString(),
                genderView.getText().equals("男") ? 1 : 0,
                emailView.getText().toString(),
                idNumber,
                addressView.getText().toString(),
                TextUtils.isEmpty(firstIndustryView.getText().toString()) ? -1 : AppData.filterIdsByName.get(firstIndustryView.getText().toString()).intValue(),
                Integer.parseInt(firstZones[firstZoneIndex][1]),
                Integer.parseInt(secondZones[secondZoneIndex][1]),
                Integer.parseInt(thirdZones[thirdZoneIndex][1]),
                backupPhoneView.getText().toString())});
    }

    /**
     * Mirrors refreshUserInfo: each view goes back into the session field it was read from,
     * storing industry and zone names rather than the ids that submitUserInfo sends, before
     * UserSession.saveUserInfo is called.
     */
    final void saveUserInfoLocally() {
        AppData.userSession.setTeamName(usernameView.getText().toString());
        AppData.userSession.setMaxMembers(genderView.getText().toString().equals("男") ? 1 : 0);
        AppData.userSession.setDescription(emailView.getText().toString());
        AppData.userSession.setSlogan(idNumber);
        AppData.userSession.setAddress(addressView.getText().toString());
        AppData.userSession.setWebsite(firstIndustryView.getText().toString());
        AppData.userSession.setRegion(firstZoneView.getText().toString());
        AppData.userSession.setCity(secondZoneView.getText().toString());
        AppData.userSession.setProvince(thirdZoneView.getText().toString());
        AppData.userSession.setCreateTime(backupPhoneView.getText().toString());
        UserSession.saveUserInfo();
    }

    /**
     * The server took the profile: keep what the screen shows in the session.
     */
    final void onUpdateSuccess() {
        saveUserInfoLocally();
    }

    /**
     * The server refused the profile: show the session's values again.
     */
    final void onUpdateFailed() {
        refreshUserInfo();
    }

    /**
     * Starts nothing unless the file at portraitPath decodes as a bitmap; the one-argument
     * ModifyUserInfo carries that path, and InformationSaveListener gets the result.
     */
    private void uploadPortrait() {
        PostFileTask task = new PostFileTask<>(new InformationSaveListener(this));
        if (BitmapFactory.decodeFile(portraitPath) != null) {
            task.execute(new ApiRequest[]{new ModifyUserInfo(portraitPath)});
        }
    }

    /**
     * The chosen item goes to ZonePickerClickListener along with the target view, the same options
     * array and the SelectionType ordinal.
     */
    private void showSelectionDialog(String dialogTitle, final TextView textView, String[] optionsList, int selectionType) {
        DialogHelper.createListDialog(this, dialogTitle, true,
                new ArrayAdapter<>(InformationActivity.this, R.layout.dialog_list_item, optionsList),
                new ZonePickerClickListener(this, textView, optionsList, selectionType)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_personalInto_portrait:
                showPortraitChooser();
                break;
            case R.id.tv_username:
                showNameDialog("更改用户名", usernameView);
                break;
            case R.id.tv_gender:
                showSelectionDialog("性别", genderView, new String[]{"男", "女"}, SelectionType.NONE.ordinal());
                break;
            case R.id.tv_email:
                showEmailDialog("邮箱", emailView);
                break;
            case R.id.tv_id_card:
                showIdCardDialog("身份证号", idCardView);
                break;
            case R.id.tv_backup_phone:
                showPhoneDialog("备用电话", backupPhoneView);
                break;
            case R.id.btn_address:
                showEditDialog("地址", addressView);
                break;
            case R.id.tv_first_industry:
                showSelectionDialog("请选择一级行业", firstIndustryView, firstIndustryNames, SelectionType.FIRSTINDUSTRY.ordinal());
                break;
            // The second-level list depends on industryIndex, so it is rebuilt each time the
            // picker opens instead of during refresh.
            case R.id.tv_second_industry:
                loadSecondIndustries();
                showSelectionDialog("请选择二级行业", secondIndustryView, secondIndustryNames, SelectionType.SECONDINDUSTRY.ordinal());
                break;
            case R.id.tv_first_zone:
                showSelectionDialog("请选择一级区域", firstZoneView, firstZoneNames, SelectionType.FIRSTZONE.ordinal());
                break;
            case R.id.tv_second_zone:
                showSelectionDialog("请选择二级区域", secondZoneView, secondZoneNames, SelectionType.SECONDZONE.ordinal());
                break;
            case R.id.tv_third_zone:
                showSelectionDialog("请选择三级区域", thirdZoneView, thirdZoneNames, SelectionType.THIRDZONE.ordinal());
                break;
            case R.id.tv_login_phone:
                // Changing the login phone opens a password prompt rather than a phone editor.
                showPasswordDialog("请先输入您的登录密码", loginPhoneView);
                break;
            case R.id.tv_login_pw:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            default:
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so any other result, such as RESULT_OK (-1), is handled;
        // super runs for every request.
        if (resultCode != 0) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // 直接从相册获取
                    startCrop(data.getData());
                    break;
                case REQUEST_CAMERA:
                    // 相机拍照
                    if (isSdCardMounted()) {
                        // This crops the fixed portrait.jpg in the external storage root, not
                        // anything in data, and only when storage is mounted.
                        startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + portraitFileName)));
                    } else {
                        ToastUtil.showToast(this, "未找到存储卡，无法存储照片！");
                    }
                    break;
                case REQUEST_CROP:
                    // The crop result carries its bitmap in the extras, so a null Intent is
                    // skipped.
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪头像
     */
    public void startCrop(Uri uri) {
        // Needs an app that handles com.android.camera.action.CROP; the 1:1 aspect gives a square,
        // and return-data asks for the bitmap under the data extra, which handleCropResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 返回一个320*320的图片
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 接收裁剪后的图片
     */
    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // 接收返回的图片
            Bitmap bitmap = extras.getParcelable("data");
            if (bitmap != null) {
                // The crop is saved before rounding, so the stored and uploaded file is the square
                // image and only the view shows the rounded copy.
                FileUtils.saveBitmapPng(bitmap, portraitPath);
                // 将图片变为圆角的
                bitmap = BitmapRounder.toRoundBitmap(bitmap);
                Drawable drawable = new BitmapDrawable(bitmap);
                // Set as the image drawable, whereas refreshUserInfo sets portraits as the
                // background.
                portraitView.setImageDrawable(drawable);

                // Runs after the save because uploadPortrait decodes the file at portraitPath.
                uploadPortrait();
            }
        }
    }

    /**
     * 是否装载存储卡
     */
    public static boolean isSdCardMounted() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY and therefore counts as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 显示头像选取对话框
     */
    private void showPortraitChooser() {
        // AvatarSourceClickListener handles the choice among portraitOptions.
        DialogHelper.createListDialog(this, "请选择", true,
                new ArrayAdapter<String>(this, R.layout.dialog_list_item, portraitOptions),
                new AvatarSourceClickListener(this)).show();
    }
}
