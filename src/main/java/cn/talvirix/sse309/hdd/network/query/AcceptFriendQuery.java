/*
 * Builds the request that accepts a friend request from another user. It lists token and targetId
 * as query-string keys, sends no post keys, and turns a non-empty reply into a BoolResult. The
 * one-argument constructor fills only targetId, so the token value comes from outside this class.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.BoolResult;

import org.json.JSONException;

/**
 * 接受好友请求的请求
 */
public class AcceptFriendQuery extends ApiRequest {
    public static final String KEY_TOKEN = "token";      //用户的安全令牌
    public static final String KEY_TARGET_ID = "targetId";//目标用户实体id

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/AcceptFriend";

    private String queryName = "AcceptFriendQuery";

    /**
     * The keys, in order, that the request sends in the query string; getPostKeys returns null, so
     * nothing is listed for the body.
     */
    private String[] paramKeys = new String[]{
            KEY_TOKEN,
            KEY_TARGET_ID
    };

    public AcceptFriendQuery() {

    }

    /**
     * numId is stored under the targetId key, not under a key of its own.
     */
    public AcceptFriendQuery(String numId) {
        putParam(KEY_TARGET_ID, numId);
    }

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
        // A null or empty reply gives null instead of a parse attempt, so callers must handle a
        // null result.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new BoolResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
