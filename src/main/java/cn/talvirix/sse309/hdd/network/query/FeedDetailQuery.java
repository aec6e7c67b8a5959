/*
 * Fetches one forum post's content, with optional paging of its comments. The two-argument
 * constructor puts feedType and feedId, and the four-argument one adds requestType and
 * lastCommentId through putPostParam. The stored feedType later chooses which response class
 * parseResponse builds.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse2;

import org.json.JSONException;

public class FeedDetailQuery extends ApiRequest {
    private static final String queryName = "GetFeedDetailQuery";

    private static final String feedTypeKey    = "feedType";
    private static final String feedIdKey      = "feedId";
    private static final String requestTypeKey = "requestType";
    private static final String lastCommentIdKey  = "lastCommentId";

    /**
     * Only this constant is compared in parseResponse.
     */
    private static final int postFeedType      = 2;
    private static final int otherFeedType     = 1;

    private static final String path = "/demoapp/index.php?r=AppInterfaceForum/ForumContent/GetPostContent";

    private String[] requiredKeys = new String[]{feedTypeKey, feedIdKey, "token"};
    private String[] optionalKeys = new String[]{requestTypeKey, lastCommentIdKey};

    /**
     * Kept in a field because parseResponse runs after construction and needs it to pick the
     * response class.
     */
    private int feedType;

    public FeedDetailQuery(int feedType, int feedId) {
        this.feedType = feedType;

        putParam(feedTypeKey, feedType);
        putParam(feedIdKey, feedId);
    }

    public FeedDetailQuery(int feedType, int feedId, int requestType, int lastCommentId) {
        // Delegating first sets this.feedType and both query parameters, so both constructors
        // start from the same state.
        this(feedType, feedId);

        // These two keys match optionalKeys, which getPostKeys returns.
        putPostParam(requestTypeKey, requestType);
        putPostParam(lastCommentIdKey, lastCommentId);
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
        // Emptiness is checked before feedType, so null or "" gives null for any type. Otherwise
        // feedType 2 gives FeedDetailResponse, and every other value, for example 1 or 0, gives
        // FeedDetailResponse2.
        return TextUtils.isEmpty(responseStr) ?
                null :
                feedType == postFeedType ? new FeedDetailResponse(responseStr)
                        : new FeedDetailResponse2(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
