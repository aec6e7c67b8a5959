/*
 * Describes the change-phone-number request. The constructor adds the new number and the password
 * stored in AppData.userSession, getUrl returns the fixed path, and parseResult wraps a non-empty
 * reply in a plain ApiResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ApiResponse;

import org.json.JSONException;

/**
 * 修改手机号
 */
public class ModifyPhoneNumQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/ModifyPhoneNum";
    private static final String QUERY_NAME = "ModifyPhoneNum";
    private static final String PASSWORD_KEY = "password";
    private String[] paramKeys = {TOKEN_KEY, PHONE_NUM_KEY, PASSWORD_KEY};

    public ModifyPhoneNumQuery(String phoneNum) {
        addParam(PHONE_NUM_KEY, phoneNum);
        // The password is read from the static AppData.userSession at construction. That session
        // must be set before this query is built, or dereferencing null throws a
        // NullPointerException.
        addParam(PASSWORD_KEY, AppData.userSession.getPassword());
    }

    @Override
    protected String getQueryName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getOptionalKeys() {
        return null;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // Null or empty data gives null.
        return TextUtils.isEmpty(data) ? null : new ApiResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
