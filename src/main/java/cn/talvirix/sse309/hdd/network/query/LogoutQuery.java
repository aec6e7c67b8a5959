/*
 * Describes the logout request. The token given to the constructor is its only parameter, the
 * endpoint path is fixed, and a non-empty reply is parsed into a MessageResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.MessageResponse;

import org.json.JSONException;

/**
 * 退出登陆的请求
 */
public class LogoutQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceUser/User/Logout";
    private static final String QUERY_NAME = "LogoutQuery";
    private String[] paramKeys = { TOKEN_KEY };

    /**
     * Leaves the token unset; only the one-argument constructor adds it.
     */
    public LogoutQuery() {
    }

    public LogoutQuery(String token) {
        addParam(TOKEN_KEY, token);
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
        // Returns null for null or empty data; a JSONException from MessageResponse is passed on
        // to the caller.
        return TextUtils.isEmpty(data) ? null : new MessageResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
