/*
 * Describes the request for a user's home-page details. The one-argument constructor adds the user
 * id, the token and user id are both declared required, and parseResult reads a non-empty reply as
 * a UserDetailResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.UserDetailResponse;

import org.json.JSONException;

public class PersonalInfoQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String USER_ID_KEY = "userId";
    private static final String QUERY_NAME = "GetPersonalInfo";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMyYDL/getUserHomePage";

    private String[] paramKeys = {TOKEN_KEY, USER_ID_KEY};

    /**
     * 构建对象
     */
    public PersonalInfoQuery() {
    }

    public PersonalInfoQuery(String userId) {
        // Only the user id is added here; the token named in paramKeys is not set by this class.
        addParam(USER_ID_KEY, userId);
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
        // Returns null when data is null or empty.
        return TextUtils.isEmpty(data) ? null : new UserDetailResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }

}
