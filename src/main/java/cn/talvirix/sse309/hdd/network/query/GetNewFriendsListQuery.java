/*
 * Builds the request for the user's list of new friends. Its only query key is token. The class
 * declares no constructor that sets it, so the value comes from outside. A non-empty reply is
 * parsed into a FriendListResult.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.FriendListResult;

import org.json.JSONException;

/**
 * 得到这个用户新的朋友列表的请求
 */
public class GetNewFriendsListQuery extends ApiRequest {
    public static final String KEY_TOKEN = "token";   //用户的安全令牌

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/newFriends/getNewFriendsList";

    private String queryName = "GetNewFriendsListQuery";

    private String[] paramKeys = new String[]{
            KEY_TOKEN
    };

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    protected String[] getQueryKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String resp) throws JSONException {
        // Empty text gives null; a JSONException from FriendListResult goes to the caller.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new FriendListResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
