/*
 * Builds the request for the user's published items. It hits the same path as
 * GetMyPublishFormalQuery, with token, feedType and lastId in the query string. A non-empty reply
 * is parsed into a FeedViewListResult, which is what sets it apart from the formal variant. An
 * empty reply gives null.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.FeedViewListResult;

import org.json.JSONException;

public class GetMyPublishCasualQuery extends ApiRequest{
    public static final String KEY_TOKEN = "token";             //用户的安全令牌
    public static final String KEY_FEED_TYPE = "feedType";     //状态/文章传递过来的标识
    public static final String KEY_LAST_ID = "lastId";           //最后一条数据的id

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/CMSInfo/GetMyPublish";

    private String queryName = "GetMyPublishCasualQuery";

    private String[] paramKeys = new String[]{
            KEY_TOKEN,
            KEY_FEED_TYPE,
            KEY_LAST_ID
    };

    public GetMyPublishCasualQuery() {

    }

    /**
     * All three values are stored as given; feedType chooses which kind of published items the
     * server returns.
     */
    public GetMyPublishCasualQuery(String token, String feedType, String lastId) {
        putParam(KEY_TOKEN, token);
        putParam(KEY_FEED_TYPE, feedType);
        putParam(KEY_LAST_ID, lastId);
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
        // Empty text gives null; any other text goes to FeedViewListResult, whose JSONException
        // reaches the caller.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new FeedViewListResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
