/*
 * Builds the request for the list of offline activities. It needs no parameters: the query keys
 * are an empty array and the post keys are null. A non-empty reply becomes an ActivityListResult.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ActivityListResult;

import org.json.JSONException;

/**
 * 得到线下活动请求信息
 */
public class GetOfflineActivitiesQuery extends ApiRequest {

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMain/OfflineActivity/GetOfflineActivities";
    private String queryName = "GetOfflineActivitiesQuery";
    /**
     * An empty array rather than null, so the request lists zero query keys.
     */
    private String[] paramKeys = new String[]{};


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
        // A null or empty reply returns null rather than an empty list.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new ActivityListResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }
}
