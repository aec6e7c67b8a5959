/*
 * Describes the change-password request. The constructor stores the token, the current password
 * and the new password under three required keys, getUrl returns the fixed path, and parseResult
 * reads a non-empty reply as a BooleanResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.BooleanResponse;

import org.json.JSONException;

/**
 * 修改密码请求
 */
public class ModifyPasswordQuery extends ApiRequest {
    /**
     * All constants are private and there is no no-argument constructor, so the three-argument
     * constructor is the only way to build this request.
     */
    private static final String QUERY_NAME = "ModifyPasswordQuery";
    private static final String TOKEN_KEY = "token";
    private static final String ORI_PASSWORD_KEY = "oriPassword";
    private static final String PASSWORD_KEY = "password";
    private static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/ModifyPassword";
    private String[] paramKeys = {TOKEN_KEY, ORI_PASSWORD_KEY, PASSWORD_KEY};

    public ModifyPasswordQuery(String token,String oriPassword,String password) {
        addParam(TOKEN_KEY, token);
        addParam(ORI_PASSWORD_KEY,oriPassword);
        addParam(PASSWORD_KEY,password);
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
        // Null or empty data returns null.
        return TextUtils.isEmpty(data) ? null : new BooleanResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
