/*
 * Pages through casual forum info by lastId. The constructor puts lastId through putPostParam,
 * matching the single optional key, and getQueryKeys names only token. A non-empty reply becomes a
 * HomeNoticesFeedsResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;

import org.json.JSONException;

public class ForumPageInfoQuery extends ApiRequest {
    private static final String queryName = "GetForumPageInfoQuery";

    private static final String lastIdKey  = "lastId";

    private static final String path = "/demoapp/index.php?r=AppInterfaceForum/ForumPage/GetCasualInfo";

    private String[] requiredKeys = new String[]{"token"};
    private String[] optionalKeys = new String[]{lastIdKey};

    /**
     * The int lastId goes through putPostParam, not putParam, in line with getPostKeys returning
     * optionalKeys.
     */
    public ForumPageInfoQuery(int lastId) {
        putPostParam(lastIdKey, lastId);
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
        return optionalKeys;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null.
        return TextUtils.isEmpty(responseStr) ?
                null : new HomeNoticesFeedsResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
