/*
 * Fetches one business news item by id and request type. token is listed only among the post keys
 * from getPostKeys, and a non-empty reply becomes a NewsDetailResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.NewsDetailResponse;

import org.json.JSONException;

public class NewsContentQuery extends ApiRequest {

    public static final String newsIdKey = "newsId";

    public static final String requestTypeKey = "requestType";

    public static final String path = "/demoapp/index.php?r=AppInterfaceMain/News/GetBusinessNewsContent";

    /**
     * This string is equal to the api name in NewsListQuery.
     */
    private String queryName = "GetOfflineActivityContentQuery";

    private String[] requiredKeys = new String[]{newsIdKey, requestTypeKey};

    /**
     * Returned by getPostKeys; the constructor puts no value under it.
     */
    private String[] optionalKeys = new String[]{"token"};

    public NewsContentQuery(){
    }

    /**
     * Both values are Strings and are put without parsing or checks.
     */
    public NewsContentQuery(String newsId, String requestType){
        putParam(newsIdKey, newsId);
        putParam(requestTypeKey, requestType);
    }

    @Override
    protected String[] getQueryKeys() {
        return requiredKeys;
    }

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null; otherwise a NewsDetailResponse is built.
        return TextUtils.isEmpty(responseStr) ?
                null : new NewsDetailResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }

    @Override
    protected String[] getPostKeys() {
        return optionalKeys;
    }
}
