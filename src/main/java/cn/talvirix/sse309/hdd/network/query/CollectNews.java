/*
 * Builds the request that collects a news item. The one-argument constructor stores the news id as
 * a query parameter. The overrides supply the API name, the query keys, the endpoint path and a
 * parser that returns a CollectedResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CollectedResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class CollectNews extends ApiRequest {
    private String QUERY_NAME = "CollectNewsQuery";
    /**
     * The id of the news to collect.
     */
    public static final String NEWS_ID_KEY = "newsId";

    /**
     * The path this query will be sent to.
     */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMain/News/CollectNews";

    private String[] paramNames = new String[] {
    	NEWS_ID_KEY,
        "token"
    };

    /**
     * Leaves the news id unset, because only the one-argument constructor puts it.
     */
    public CollectNews(){
        super();
    }

    /**
     * Collect news.
     * @param newsId The id of news.
     */
    public CollectNews(String newsId){
        super();
        putParam(NEWS_ID_KEY, newsId);
    }

    @Override
    protected String[] getQueryKeys() {
        return paramNames;
    }

    @Override
    protected String getApiName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String response) throws JSONException {
        // A null or empty reply returns null rather than a CollectedResponse. Other text is parsed
        // by that class's constructor, which may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new CollectedResponse(response);
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
