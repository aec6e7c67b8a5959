/*
 * Describes the change-pay-password request. The constructor adds the token, the new password and
 * the original password, all required, and parseResult turns a non-empty reply into a
 * CodeMessageResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CodeMessageResponse;

import org.json.JSONException;

/**
 * 修改支付密码
 */
public class ModifyPayPasswordQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String PASSWORD_KEY = "password";
    public static final String ORI_PASSWORD_KEY = "oriPassword";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/ModifyPayPassword";
    private static final String QUERY_NAME = "ModifyPayPasswordQuery";
    /**
     * The order here (token, password, oriPassword) matches the constructor's arguments. The new
     * password comes before the original one, which is the reverse of ModifyPasswordQuery's
     * constructor.
     */
    private String[] paramKeys = {TOKEN_KEY, PASSWORD_KEY, ORI_PASSWORD_KEY};

    public ModifyPayPasswordQuery() {
    }

    public ModifyPayPasswordQuery(String token, String password, String oriPassword) {
        addParam(TOKEN_KEY, token);
        addParam(PASSWORD_KEY, password);
        addParam(ORI_PASSWORD_KEY, oriPassword);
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
        // A null or empty reply gives null instead of a response.
        return TextUtils.isEmpty(data) ? null : new CodeMessageResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
