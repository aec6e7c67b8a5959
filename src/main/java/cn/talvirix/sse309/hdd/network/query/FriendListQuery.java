/*
 * Requests the friend list for a token from the getMyFriends route and reads a non-empty reply as
 * a FriendListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.FriendListResponse;

import org.json.JSONException;

public class FriendListQuery extends ApiRequest {

    public static final String tokenKey = "token";

    public static final String path = "/demoapp/index.php?r=AppInterfaceMyDemo/getMyFriends";

    private String queryName = "GetFriendListQuery";

    private String[] requiredKeys = new String[]{tokenKey};

    /**
     * Puts no token.
     */
    public FriendListQuery(){
    }

    /**
     * The token is passed in by the caller, unlike CustomerListQuery, which reads it from AppData.
     */
    public FriendListQuery(String token){
        putParam(tokenKey, token);
    }

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    protected String[] getQueryKeys() {
        return requiredKeys;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null; otherwise a FriendListResponse is built.
        return TextUtils.isEmpty(responseStr) ?
                null : new FriendListResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
