/*
 * Builds the user registration request. The constructor adds phone, password, username and a fixed
 * device type through addParam. Everything else (invite code, profile fields, region codes,
 * industry, client id and the device id from DeviceIdHelper) goes through addOptionalParam. The
 * two static key arrays are returned by getRequiredKeys and getOptionalKeys, and parseResult reads
 * a non-empty reply as a LoginResponse2.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.common.DeviceIdHelper;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.LoginResponse2;

import org.json.JSONException;

/**
 * 用户注册请求
 */
public class RegisterQuery extends ApiRequest {
    public static final String DEVICE_TYPE_KEY = "deviceType";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/Register";

    private static final String QUERY_NAME = "RegisterQuery";
    private static final String PHONE_NUM_KEY = "phoneNum";
    private static final String PASSWORD_KEY = "password";
    private static final String INVITE_CODE_KEY = "inviteCode";
    private static final String USERNAME_KEY = "username";
    private static final String GENDER_KEY = "gender";
    private static final String EMAIL_KEY = "email";
    private static final String ID_NUMBER_KEY = "idNumber";
    private static final String BACK_PHONE_NUM_KEY = "backPhoneNum";
    /**
     * The key includes square brackets. The constructor never adds a value for it; it appears only
     * in optionalKeys.
     */
    private static final String PORTRAIT_KEY = "portrait[]";
    private static final String ADDRESS_KEY = "address";
    private static final String FIRST_ZONE_KEY = "firstZone";
    private static final String SECOND_ZONE_KEY = "secondZone";
    private static final String THIRD_ZONE_KEY = "thirdZone";
    private static final String INDUSTRY_KEY = "industry";
    private static final String CLIENT_ID_KEY = "clientId";

    /**
     * Four required keys, matching the four addParam calls in the constructor.
     */
    private static final String[] requiredKeys = {PHONE_NUM_KEY, PASSWORD_KEY, USERNAME_KEY, DEVICE_TYPE_KEY};
    /**
     * Thirteen optional keys. Every key the constructor passes to addOptionalParam (twelve of
     * them) is listed here, plus PORTRAIT_KEY, which no constructor argument fills.
     */
    private static final String[] optionalKeys = {INVITE_CODE_KEY, GENDER_KEY, EMAIL_KEY, ID_NUMBER_KEY,
            BACK_PHONE_NUM_KEY, ADDRESS_KEY, INDUSTRY_KEY, FIRST_ZONE_KEY, SECOND_ZONE_KEY, THIRD_ZONE_KEY
            , PORTRAIT_KEY, DEVICE_ID_KEY,CLIENT_ID_KEY};

    /**
     * 构建用户注册的查询对象
     *
     * @param phoneNum     手机号码
     * @param password     密码
     * @param inviteCode   邀请码
     * @param username     用户名
     * @param gender       性别
     * @param email        邮箱
     * @param idNumber     身份证号码
     * @param backPhoneNum 备用联系方式
     * @param address      街道地址
     * @param industry     行业
     * @param firstZone    一级区域代码
     * @param secondZone   二级区域代码
     * @param thirdZone    三级区域代码
     */
    public RegisterQuery(String phoneNum, String password, String inviteCode,
                         String username, int gender, String email, String idNumber,
                         String backPhoneNum, String address, int industry,
                         int firstZone, int secondZone, int thirdZone, String clientId)
    {
        addParam(PHONE_NUM_KEY, phoneNum);
        addParam(PASSWORD_KEY, password);
        addOptionalParam(INVITE_CODE_KEY, inviteCode);
        addParam(USERNAME_KEY, username);
        // Gender, industry and the three zone codes are primitive ints, so they always carry a
        // number, for example 0, even when the caller has nothing to send.
        addOptionalParam(GENDER_KEY, gender);
        addOptionalParam(EMAIL_KEY, email);
        addOptionalParam(ID_NUMBER_KEY, idNumber);
        addOptionalParam(BACK_PHONE_NUM_KEY, backPhoneNum);
        addOptionalParam(ADDRESS_KEY, address);
        addOptionalParam(INDUSTRY_KEY, industry);
        addOptionalParam(FIRST_ZONE_KEY, firstZone);
        addOptionalParam(SECOND_ZONE_KEY, secondZone);
        addOptionalParam(THIRD_ZONE_KEY, thirdZone);
        addOptionalParam(CLIENT_ID_KEY,clientId);
        // The device id is fetched from DeviceIdHelper here rather than passed in by the caller.
        addOptionalParam(DEVICE_ID_KEY, DeviceIdHelper.getDeviceId());
        // The device type is always the int 2, as in the login request.
        addParam(DEVICE_TYPE_KEY, 2);// 设备类型固定为 2
    }

    @Override
    protected String getQueryName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getRequiredKeys() {
        return requiredKeys;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // Null or empty data gives null. A reply is parsed as LoginResponse2, not the
        // LoginResponse used by the login query.
        return TextUtils.isEmpty(data) ? null : new LoginResponse2(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }

    @Override
    protected String[] getOptionalKeys() {
        return optionalKeys;
    }
}
