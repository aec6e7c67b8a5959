/*
 * Asks the server whether a phone number is already registered. The constructor adds the number as
 * the only required parameter, no token is involved, and a non-empty reply is parsed into a
 * StatusResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.StatusResponse;

import org.json.JSONException;

/**
 * 判断手机号码是否已注册
 */
public class PhoneRegisteredQuery extends ApiRequest {
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/IfPhoneNumberRegisted";
    private static final String QUERY_NAME = "IfPhoneNumberRegistedQuery";
    /**
     * This is the single required key. With no no-argument constructor, every instance has
     * phoneNum added.
     */
    private String[] paramKeys = {PHONE_NUM_KEY};

    public PhoneRegisteredQuery(String phoneNum) {
        addParam(PHONE_NUM_KEY, phoneNum);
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
        // Null or empty data yields null.
        return TextUtils.isEmpty(data) ? null : new StatusResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
