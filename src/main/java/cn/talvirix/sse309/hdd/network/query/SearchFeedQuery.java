/*
 * Searches forum feeds by keyword, naming keyword and token in getQueryKeys, and parses a
 * non-empty reply into a HomeNoticesFeedsResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;

import org.json.JSONException;

public class SearchFeedQuery extends ApiRequest {
    private static final String queryName = "ForumSearchFeedQuery";

    private static final String keywordKey = "keyword";

    private static final String path = "/demoapp/index.php?r=AppInterfaceForum/SearchForum/SearchForum";

    private String[] requiredKeys = new String[]{keywordKey, "token"};

    /**
     * The keyword is put as given, without trimming or an empty check.
     */
    public SearchFeedQuery(String keyword) {
        putParam(keywordKey, keyword);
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
        // Passes false as a second argument, unlike ForumPageInfoQuery and FormalPageInfoQuery,
        // which use the one-argument constructor; null or empty text still gives null.
        return TextUtils.isEmpty(responseStr) ?
                null : new HomeNoticesFeedsResponse(responseStr, false);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
