/*
 * Builds the request for the user's collection list. It sends token and lastId in the query string
 * and no post keys. A non-empty reply becomes a CollectionListResult, and an empty one gives null.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CollectionListResult;

import org.json.JSONException;

public class GetMyCollectionQuery extends ApiRequest {
    public static final String KEY_TOKEN = "token";
    public static final String KEY_LAST_ID = "lastId";
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/CMSInfo/GetMyCollection";
    private static final String QUERY_NAME = "GetMyCollectionQuery";

    private String[] paramKeys = new String[] {
            KEY_TOKEN,
            KEY_LAST_ID
    };

    public GetMyCollectionQuery() {
    }

    /**
     * lastId is sent exactly as passed, so which page comes back depends on the value the caller
     * chooses.
     */
    public GetMyCollectionQuery(String token, String lastId) {
        putParam(KEY_TOKEN, token);
        putParam(KEY_LAST_ID, lastId);
    }

    @Override
    protected String getApiName() {
        return QUERY_NAME;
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
        // A JSONException thrown by CollectionListResult is not caught here and goes up to the
        // caller.
        if (TextUtils.isEmpty(resp))
            return null;
        else {
            return new CollectionListResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
