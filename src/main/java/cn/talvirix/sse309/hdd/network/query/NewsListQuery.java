/*
 * Loads a further page of business news for one type, paged by lastId. Both values are query keys,
 * there are no post keys, and a non-empty reply becomes a NewsListResponse2.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.NewsListResponse2;

import org.json.JSONException;

//根据类型和lastId显示更多新闻列表
public class NewsListQuery extends ApiRequest {

    public static final String typeKey = "type";

    public static final String lastIdKey = "lastId";

    public static final String path = "/demoapp/index.php?r=AppInterfaceMain/News/GetBusinessNews";

    /**
     * This string is equal to the api name in NewsContentQuery.
     */
    private String queryName = "GetOfflineActivityContentQuery";

    /**
     * getPostKeys returns null, so both paging inputs are listed only here.
     */
    private String[] requiredKeys = new String[]{typeKey, lastIdKey};

    public NewsListQuery(){
    }

    /**
     * lastId is taken as a String, unlike the int lastId in ForumPageInfoQuery.
     */
    public NewsListQuery(String type, String lastId){
        putParam(typeKey, type);
        putParam(lastIdKey, lastId);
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
        // Null or empty text gives null.
        return TextUtils.isEmpty(responseStr) ?
                null : new NewsListResponse2(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }
}
