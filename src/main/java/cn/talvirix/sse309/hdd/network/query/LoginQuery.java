/*
 * Builds the login request from phone number, password and client id, adding a fixed device type
 * and a device id read from DeviceIdHelper. Phone, password and device type go through addParam
 * and are declared required, while client id and device id go through addOptionalParam and are
 * declared optional. getUrl gives the login path and parseResult wraps a non-empty reply in a
 * LoginResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.common.DeviceIdHelper;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.LoginResponse;

import org.json.JSONException;

/**
 * 登陆请求
 */
public class LoginQuery extends ApiRequest {
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String PASSWORD_KEY = "password";
    public static final String CLIENT_ID_KEY = "clientId";
    public static final String DEVICE_TYPE_KEY = "deviceType";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/Login";

    private String queryName = "LoginQuery";
    private String[] paramKeys = {PHONE_NUM_KEY, PASSWORD_KEY, DEVICE_TYPE_KEY};
    /**
     * Returned by getOptionalKeys; it lists exactly the two keys the constructor adds through
     * addOptionalParam.
     */
    private String[] deviceKeys = {CLIENT_ID_KEY, DEVICE_ID_KEY};   // 可选参数


    /**
     * 构建用户登录的的查询对象
     *
     * @param phoneNum 手机号码
     * @param password 密码
     */
    public LoginQuery(String phoneNum, String password, String clientId) {
        addParam(PHONE_NUM_KEY, phoneNum);
        addParam(PASSWORD_KEY, password);
        addOptionalParam(CLIENT_ID_KEY,clientId);
        System.out.println("clientId:"+clientId);
        // Passed as an int rather than a String, using the addParam form that takes a number.
        addParam(DEVICE_TYPE_KEY, 2);// 设备类型固定为 2
        addOptionalParam(DEVICE_ID_KEY, DeviceIdHelper.getDeviceId());
    }

    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    protected String getQueryName() {
        return queryName;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // A null or empty reply gives null.
        return TextUtils.isEmpty(data) ? null : new LoginResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }

    @Override
    protected String[] getOptionalKeys() {
        return deviceKeys;
    }
}
