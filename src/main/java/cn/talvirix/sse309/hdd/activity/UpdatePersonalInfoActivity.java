/*
 * Collects a new user's profile and submits it as a registration request. onCreate takes phone,
 * password and invite code from the intent extras. initViews then wires the widgets and fills
 * cascading province, city and district pickers from RegionDao, plus an industry list from
 * AppData. Each picker dialog reports its choice through a SelectionListener that updates the
 * shared index fields and label; a first- or second-level choice reloads the levels below it. The
 * finish button reads every field, resolves ids, runs validateInput and posts a RegisterQuery,
 * while a separate pick, crop and upload path fills and sends the portrait.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.database.RegionDao;
import cn.talvirix.sse309.hdd.model.FilterItem;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.RegisterQuery;
import cn.talvirix.sse309.hdd.network.query.ModifyUserInfo;
import cn.talvirix.sse309.hdd.util.BitmapRounder;
import cn.talvirix.sse309.hdd.util.FileUtils;
import cn.talvirix.sse309.hdd.util.IdCardUtil;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;
import cn.talvirix.sse309.hdd.view.DialogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 完善用户信息界面
 */

public class UpdatePersonalInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Taken from the launching intent in onCreate and forwarded unchanged, with the password and
     * invite code, in the RegisterQuery.
     */
    String phoneNumber;
    String password;
    private String inviteCode;
    private String userName;
    /**
     * 0 for the first gender option and 1 otherwise, worked out from the gender label when finish
     * is pressed.
     */
    private int gender;
    private String email;
    private String idNumber;
    private String backupPhone;
    private String address;
    /**
     * Filled only on submit; each of the three area ids is parsed from column 1 of the row at that
     * level's current index.
     */
    private int industryId;
    private int firstAreaId;
    private int secondAreaId;
    private int thirdAreaId;

    /**
     * Shown in this order in the portrait source dialog: index 0 is a local picture, index 1 is
     * the camera.
     */
    private String []pickOptions = {"选择本地图片","拍照"};
    /**
     * The positions double as the gender codes sent to the server, so 女 is 0 and 男 is 1.
     */
    private String []genderOptionsDefault = {"女","男"};

    private ClearEditText userNameEdit;
    private ClearEditText emailEdit;
    private ClearEditText idNumberEdit;
    private ClearEditText backupPhoneEdit;
    private ClearEditText addressEdit;
    private TextView genderText;
    private ImageView portraitView;
    private TextView industryText;
    private TextView firstAreaText;
    private TextView secondAreaText;
    private TextView thirdAreaText;
    private RelativeLayout genderLayout;
    private RelativeLayout industryLayout;
    private Button finishButton;
    private Bundle intentExtras;
    /**
     * Starts at index 1, the second option 男.
     */
    private GenderPickerListener genderListener = new GenderPickerListener(GENDER_MALE_INDEX);;
    private AreaPickerListener firstAreaListener;
    private AreaPickerListener secondAreaListener;
    private AreaPickerListener thirdAreaListener;
    private IndustryPickerListener industryListener;
    /**
     * Request codes matched in onActivityResult; a crop started by startCrop comes back under
     * REQUEST_CROP.
     */
    static final int REQUEST_PICK = 0;
    static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final int FIRST_AREA_LEVEL = 1;
    private static final int SECOND_AREA_LEVEL = 2;
    private static final int THIRD_AREA_LEVEL = 3;
    private static final int ZERO_INDEX = 0;
    private static final int GENDER_MALE_INDEX = 1;
    private RegionDao areaDao;//行政区域数据库操作选择对象
    private String []firstAreaNames;//第一级区域信息数据
    private String []secondAreaNames;//第二级区域信息数据
    private String []thirdAreaNames;//第三级区域信息数据
    /**
     * Position of the currently chosen row in each level, reset to 0 whenever a higher level
     * changes and read on submit to pick the area ids.
     */
    private int firstAreaIndex;
    private int secondAreaIndex;
    private int thirdAreaIndex;
    private String []industryNames;//行业信息数据
    private static final String INDUSTRY_FILTER_KEY = "industryFilter";
    /**
     * Name of the file in the external storage root that a camera result is cropped from.
     */
    private static final String FACE_IMAGE_FILE_NAME = "faceImage.jpg";

    /**
     * Filter lists keyed by category; only the entry under INDUSTRY_FILTER_KEY is read here.
     */
    HashMap<String, List<FilterItem>> industriesByCategory;
    List<FilterItem> industries;
    /**
     * Rows from RegionDao with the display name in column 0 and a numeric id string in column 1;
     * each lower level is loaded by the id of the chosen row above it.
     */
    String[][] firstAreas;
    String[][] secondAreas;
    String[][] thirdAreas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_personal_info);
        getLeftButton().setText("返回");
        getTitleTextView().setText("个人信息");
        getRightView().setVisibility(View.INVISIBLE);
        // The extras must carry the three credentials, which are kept only for the later
        // RegisterQuery.
        intentExtras = getIntentExtras();
        phoneNumber = intentExtras.getString("phoneNumber");
        password =  intentExtras.getString("password");
        inviteCode =  intentExtras.getString("inviteCode");
        //初始化行政区域数据库操作对象
        areaDao = new RegionDao(this);
        industriesByCategory = AppData.getInstance().getFilterTypes();
        // Must come after areaDao and industriesByCategory are set, since initViews ends in
        // initAreaData, which reads both.
        initViews();
        // The portrait is written to this internal file as PNG before upload; path is assigned
        // only here, so uploadPortrait relies on onCreate having run.
        path = getApplicationContext().getFilesDir().getAbsolutePath()+"/portrait.png";
        System.out.println("portraitPath:" + path);
    }

    /**
     * 读取行政区域与行业名称数据
     */
    private void initAreaData(){
        //先读取第一级行政区域数据
        firstAreas = areaDao.getProvinces();
        // Only column 0, the display name, goes to the dialog list; the ids stay in firstAreas so
        // a list position maps back to its row.
        firstAreaNames = new String[firstAreas.length];
        for (int i=0;i<firstAreas.length;i++){
            firstAreaNames[i] = firstAreas[i][0];
        }
        //更新各级行政区域信息
        firstAreaIndex = ZERO_INDEX;
        secondAreaIndex = ZERO_INDEX;
        thirdAreaIndex = ZERO_INDEX;
        // Loads cities for province row 0 and, through it, districts for that city's row 0, so all
        // three labels start on the first entry of each level. Each level needs at least one row,
        // as index 0 is read straight away.
        refreshSecondArea();
        firstAreaText.setText(firstAreaNames[firstAreaIndex]);

        //初始化行业名称数据
        industries = industriesByCategory.get(INDUSTRY_FILTER_KEY);
        industryNames = new String[industries.size()];
        for (int i=0;i<industries.size();i++){
            industryNames[i] = industries.get(i).getItemName();
        }
        industryText.setText(industryNames[0]);
    }

    /**
     * 跟新第二级区域信息
     */
    private void refreshSecondArea(){
        // Any change of province starts the city level over at its first row.
        secondAreaIndex = ZERO_INDEX;
        // The chosen province's id, column 1 parsed as an int, selects its cities.
        secondAreas = areaDao.getCities(Integer.parseInt(firstAreas[firstAreaIndex][1]));
        secondAreaNames = new String[secondAreas.length];
        for (int i=0;i<secondAreas.length;i++){
            secondAreaNames[i] = secondAreas[i][0];
        }
        secondAreaText.setText(secondAreaNames[0]);
        // Districts cascade from the city row just reset, so the third level follows without a
        // separate call.
        refreshThirdArea();
        // A fresh listener is built because the previous one holds the old province's name array;
        // its own selection restarts at 0.
        secondAreaListener = new AreaPickerListener(ZERO_INDEX,secondAreaText,
                secondAreaNames,SECOND_AREA_LEVEL);
    }

    /**
     * 跟新第三级区域信息
     */
    private void refreshThirdArea(){
        thirdAreaIndex = ZERO_INDEX;
        // Districts are reloaded from the id of the city at secondAreaIndex and restart at row 0;
        // there is no lower level to update.
        thirdAreas = areaDao.getDistricts(Integer.parseInt(secondAreas[secondAreaIndex][1]));
        thirdAreaNames = new String[thirdAreas.length];
        for(int i=0;i<thirdAreaNames.length;i++){
            thirdAreaNames[i] = thirdAreas[i][0];
        }
        thirdAreaText.setText(thirdAreaNames[0]);
        thirdAreaListener = new AreaPickerListener(ZERO_INDEX,thirdAreaText,
                thirdAreaNames,THIRD_AREA_LEVEL);
    }

    public void initViews(){
        portraitView = (ImageView) findViewById(R.id.iv_potrait);
        // The default portrait is decoded from resources and rounded with BitmapRounder, the same
        // treatment a cropped portrait gets later.
        portraitView.setImageDrawable(
                new BitmapDrawable(getResources(),
                        BitmapRounder.toRoundBitmap(
                                BitmapFactory.decodeResource(
                                        getResources(),
                                        R.drawable.default_user_portrait))
                ));
        portraitView.setOnClickListener(this);
        userNameEdit = (ClearEditText) findViewById(R.id.cet_userName);
        genderText = (TextView) findViewById(R.id.tv_gender);
        emailEdit = (ClearEditText) findViewById(R.id.cet_email);
        idNumberEdit = (ClearEditText) findViewById(R.id.cet_idNumber);
        backupPhoneEdit = (ClearEditText) findViewById(R.id.cet_backupPhone);
        addressEdit = (ClearEditText) findViewById(R.id.cet_adress);
        finishButton = (Button) findViewById(R.id.btn_finish);
        genderLayout = (RelativeLayout) findViewById(R.id.rl_gender);
        genderLayout.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        firstAreaText = (TextView) findViewById(R.id.tv_first_area);
        firstAreaText.setOnClickListener(this);
        secondAreaText = (TextView) findViewById(R.id.tv_second_area);
        secondAreaText.setOnClickListener(this);
        thirdAreaText = (TextView) findViewById(R.id.tv_third_area);
        thirdAreaText.setOnClickListener(this);
        industryLayout = (RelativeLayout) findViewById(R.id.rl_industry);
        industryLayout.setOnClickListener(this);
        industryText = (TextView) findViewById(R.id.tv_industry);
        // Must run after all four label views are found, since it writes their texts; the
        // listeners below need the name arrays it fills.
        initAreaData();
        industryListener = new IndustryPickerListener(ZERO_INDEX,industryText,
                industryNames,FIRST_AREA_LEVEL);
        firstAreaListener = new AreaPickerListener(ZERO_INDEX,firstAreaText,
                firstAreaNames,FIRST_AREA_LEVEL);
        secondAreaListener = new AreaPickerListener(ZERO_INDEX,secondAreaText,
                secondAreaNames,SECOND_AREA_LEVEL);
        thirdAreaListener = new AreaPickerListener(ZERO_INDEX,thirdAreaText,
                thirdAreaNames,THIRD_AREA_LEVEL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //点击完成注册按钮
            case R.id.btn_finish: {
                // Every field is read into the instance fields first, because validateInput checks
                // those fields rather than the views.
                userName = userNameEdit.getText().toString();
                // Gender is sent as 0 when the text equals the first option and 1 otherwise.
                gender = genderText.getText().toString().equals(genderOptionsDefault[ZERO_INDEX])
                        ? ZERO_INDEX:GENDER_MALE_INDEX;
                email = emailEdit.getText().toString();
                idNumber = idNumberEdit.getText().toString();
                backupPhone = backupPhoneEdit.getText().toString();
                address = addressEdit.getText().toString();
                // The industry id is looked up by the displayed name, so the label text must match
                // a name known to AppData.filterIdsByName.
                industryId = AppData.filterIdsByName.get(industryText.getText().toString());
                // Ids come from the rows at the current indices; for example firstAreaIndex 2 uses
                // firstAreas[2][1] parsed as an int.
                firstAreaId = Integer.parseInt(firstAreas[firstAreaIndex][1]);
                secondAreaId = Integer.parseInt(secondAreas[secondAreaIndex][1]);
                thirdAreaId = Integer.parseInt(thirdAreas[thirdAreaIndex][1]);
                // Nothing is sent if any check fails; validateInput has already shown the reason
                // as a toast.
                if (validateInput()) {
                    PostQueryTask<?> registerTask = new PostQueryTask<>(new RegisterResultCallback(this));
                    registerTask.execute(new ApiRequest[]{new RegisterQuery(phoneNumber, password, inviteCode, userName, gender, email,
                                    idNumber, backupPhone, address, industryId, firstAreaId, secondAreaId, thirdAreaId,
                                    AppData.basePath)}
                    );
                    // The progress dialog is shown once the task is started;
                    // RegisterResultCallback is given this activity to handle the outcome.
                    showProgressDialog(this, "正在注册...");
                }
                break;
            }
            case R.id.rl_gender: {
                // Gender, industry and the three area clicks all reuse showOptionDialog with the
                // matching name array and listener.
                showOptionDialog("选择性别",genderOptionsDefault,genderListener);
                break;
            }

            case R.id.iv_potrait: {
                showPortraitPicker();//获取头像
                break;
            }

            case R.id.rl_industry: {
                showOptionDialog("选择行业",industryNames,industryListener);
                break;
            }

            case R.id.tv_first_area: {
                showOptionDialog("选择区域",firstAreaNames,firstAreaListener);
                break;
            }

            case R.id.tv_second_area: {
                showOptionDialog("选择区域",secondAreaNames,secondAreaListener);
                break;
            }

            case R.id.tv_third_area: {
                showOptionDialog("选择区域",thirdAreaNames,thirdAreaListener);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    private String path;
    Bitmap portrait;
    /**
     * Saves the current portrait to path as PNG, then sends that file with ModifyUserInfo;
     * portrait is set only by showCroppedPortrait.
     */
    final void uploadPortrait(){
        FileUtils.saveBitmapPng(portrait, path);
        new PostFileTask<>(new UpdateInfoResultCallback(this)).execute(new ApiRequest[]{new ModifyUserInfo(path)});
    }

    void showToast(String message){
        ToastUtil.showToast(this,message);
    }

    /**
     * Builds a list dialog over the given names with the dialog_list_item row layout; the
     * listeners treat the index passed to onClick as a position in this same array.
     */
    private void showOptionDialog(String title,String []options,SelectionListener listener){
        DialogHelper.createListDialog(this, title, true,new ArrayAdapter<String>(this,R.layout.dialog_list_item,options),
                listener).show();
    }

    /**
     * DialogInterface.OnClickListener with specific gender selection data.
     * 封装所选的性别数据
     */
    class GenderPickerListener implements DialogInterface.OnClickListener,SelectionListener{
        /**
         * 默认为选择第二个，即”男“
         */
        private int selectedIndex;

        public GenderPickerListener(int selectedIndex){
            this.selectedIndex = selectedIndex;
        }

        public void setSelection(int selection){
            this.selectedIndex = selection;
        }

        @Override
        public int getSelection(){
            return selectedIndex;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The tapped position indexes genderOptionsDefault directly, so the label shows 女 for
            // 0 and 男 for 1.
            setSelection(i);
            genderText.setText(genderOptionsDefault[selectedIndex]);
            dialogInterface.dismiss();
        }
    }

    /**
     * Handles a choice at one area level; level decides which shared index is updated and which
     * lower levels are reloaded.
     */
    class AreaPickerListener implements SelectionListener{
        private int selectedIndex;
        private TextView textView;
        private String []items;
        private int level;

        public AreaPickerListener(int selectedIndex,TextView textView,String [] items,int level){
            this.selectedIndex = selectedIndex;
            this.textView = textView;
            this.items = items;
            this.level = level;
        }

        public void setSelection(int selection){
            this.selectedIndex = selection;
        }

        @Override
        public int getSelection(){
            return selectedIndex;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Example: picking row 3 at level 1 sets firstAreaIndex to 3, then reloads cities and
            // districts from row 3's id and resets both to their first entries before the province
            // label changes.
            setSelection(which);
            if (level == FIRST_AREA_LEVEL){
                firstAreaIndex = selectedIndex;
                refreshSecondArea();
            }else if (level == SECOND_AREA_LEVEL){
                secondAreaIndex = selectedIndex;
                refreshThirdArea();
            }else {
                thirdAreaIndex = selectedIndex;
            }
            textView.setText(items[selectedIndex]);
            dialog.dismiss();
        }
    }

    /**
     * 选项对话框监听器，可获取当前所选项
     */
    interface SelectionListener extends DialogInterface.OnClickListener{
        /**
         * Returns the last chosen position, or the start index if nothing has been picked yet.
         */
        int getSelection();
    }

    /**
     * 行业选择监听器
     */
    class IndustryPickerListener implements DialogInterface.OnClickListener,SelectionListener{
        private int selectedIndex;
        private TextView textView;
        private String []items;
        private int level;

        public IndustryPickerListener(int selectedIndex,TextView textView,String []items,int level){
            this.selectedIndex = selectedIndex;
            this.textView = textView;
            this.items = items;
            this.level = level;
        }

        public void setSelection(int selection){
            this.selectedIndex = selection;
        }

        @Override
        public int getSelection(){
            return selectedIndex;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The position indexes industryNames, so the label shows a known name that resolves
            // back to an id on submit.
            setSelection(which);
            textView.setText(items[selectedIndex]);
            dialog.dismiss();
            industryText.setText(industryNames[selectedIndex]);
        }
    }

    private void showPortraitPicker(){
        // The chosen source is handled by AvatarSourceDialogListener, which is given this
        // activity.
        DialogHelper.createListDialog(this, "请选择方式", true,
                        new ArrayAdapter<String>(this, R.layout.dialog_list_item, pickOptions),
                        new AvatarSourceDialogListener(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 equals Activity.RESULT_CANCELED, so a cancelled pick, photo or crop is
        // ignored; any other code is dispatched by request code.
        switch (resultCode){
            case 0:
                break;
            default:{
                switch (requestCode){
                    // A gallery result carries the picked image's Uri in data, which goes straight
                    // to the crop screen.
                    case REQUEST_PICK:
                        //裁剪照片
                        startCrop(data.getData());
                        break;
                    case REQUEST_CAMERA:
                        // A camera result is cropped from faceImage.jpg in the external storage
                        // root, which is only reachable while storage is mounted.
                        if (isSdCardMounted()){
                            startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                    FACE_IMAGE_FILE_NAME)));
                        }else {
                            ToastUtil.showToast(this,"未找到存储卡，无法存储照片！");
                        }
                        break;
                    // The crop result's extras hold the bitmap because startCrop asks for
                    // return-data.
                    case REQUEST_CROP:
                        if (data != null){
                            showCroppedPortrait(data);
                        }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the system crop action for uri with a 1:1 ratio and a 320 by 320 output; return-data
     * true makes the bitmap come back in the result extras under data, where showCroppedPortrait
     * reads it.
     */
    public void startCrop(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY是宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 显示裁剪后的头像
     */
    private void showCroppedPortrait(Intent data){
        // Keeps the square bitmap in portrait for uploadPortrait and shows a rounded version;
        // without extras the current portrait stays as it is.
        Bundle extras = data.getExtras();
        if (extras != null){
            portrait = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(getResources(),
                    BitmapRounder.toRoundBitmap(portrait));
            portraitView.setImageDrawable(drawable);
        }
    }

    /**
     * Check if the sdCard is mounted
     */
    public static boolean isSdCardMounted() {
        // Calling equals on the constant means a null state yields false rather than an exception.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 输入合法性验证
     */
    public boolean validateInput(){
        // Checks run in a fixed order and stop at the first failure with a toast, so one problem
        // is reported per press. A name of only spaces passes this length test.
        if (userName.length() <= 0){
            ToastUtil.showToast(this,"用户名不能为空！！！");
            return false;
        }

        if (email.length() <= 0){
            ToastUtil.showToast(this,"邮箱地址不能为空！！！");
            return false;
        }

        if (!email.matches("^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9])?@[A-Za-z0-9-_]+(\\.[A-Za-z0-9-_]+)*\\.([A-Za-z]{2,4})")){
            ToastUtil.showToast(this,"邮箱地址有误！！！");
            return false;
        }

        if (idNumber.length() <= 0){
            ToastUtil.showToast(this,"身份证不能为空！！！");
            return false;
        }

        if (!IdCardUtil.isValidIdNumber(idNumber)){
            ToastUtil.showToast(this,"身份证有误！！！");
            return false;
        }

        // The backup phone is optional: empty passes, otherwise it must be 11 digits starting 13,
        // 14, 15, 17 or 18, so a number starting 16 fails.
        if (!(backupPhone.matches("^1(3|5|7|8|4)\\d{9}") || backupPhone.isEmpty())){
            ToastUtil.showToast(this,"备用手机有误！！！");
            return false;
        }
        // initAreaData fills all three area labels from the DAO, so this fails only when a level's
        // shown name is itself empty.
        if (firstAreaText.getText().toString().isEmpty() || secondAreaText.getText().toString().isEmpty() ||
                thirdAreaText.getText().toString().isEmpty()){
            ToastUtil.showToast(this, "您还未选择地址！！！");
            return false;
        }

        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
