/*
 * Builds the request for one offline activity's content. activityId and requestType go in the
 * query string, while token is returned as the post key. Among the requests shown here, it is the
 * only one with post keys that are not null. A non-empty reply is parsed into an
 * ActivityDetailResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ActivityDetailResponse;

import org.json.JSONException;

/**
 * 获得线下活动内容的请求
 */
public class GetOfflineActivityContentQuery extends ApiRequest {
    public static final String KEY_ACTIVITY_ID = "activityId";  //线下活动id
    public static final String KEY_REQUEST_TYPE = "requestType"; //请求的活动信息的类型

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMain/OfflineActivity/GetOfflineActivityContent";
    private String queryName = "GetOfflineActivityContentQuery";
    private String[] paramKeys = new String[]{
            KEY_ACTIVITY_ID,
            KEY_REQUEST_TYPE
    };

    /**
     * Keys returned by getPostKeys, kept apart from the query-string keys.
     */
    private String[] tokenKeys = new String[] {
            "token"
    };

    public GetOfflineActivityContentQuery() {
    }

    /**
     * Both values are stored as given; requestType picks which kind of activity information the
     * server returns.
     */
    public GetOfflineActivityContentQuery(String activityId, String requestType) {
        putParam(KEY_ACTIVITY_ID, activityId);
        putParam(KEY_REQUEST_TYPE, requestType);
    }

    @Override
    protected String[] getQueryKeys() {
        return paramKeys;
    }

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    public BaseResult parseResponse(String resp) throws JSONException {
        // Empty text gives null; any other text is parsed and may throw JSONException.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new ActivityDetailResponse(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }

    @Override
    protected String[] getPostKeys() {
        return tokenKeys;
    }
}
