/*
 * Describes the join-offline-activity request. The constructor adds the activity id, getUrl gives
 * a fixed path, and parseResult wraps a non-empty reply in a JoinStatusResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.JoinStatusResponse;

import org.json.JSONException;

/**
 * 参加线下活动
 */
public class JoinOfflineActivityQuery extends ApiRequest {
    private String queryName = "JoinOfflineActivityQuery";
    /**
     * Refers to ACTIVITY_ID_KEY, which is declared below. This works because that constant is
     * static and is set when the class loads, before any instance field initializer runs.
     */
    private String[] paramKeys = {ACTIVITY_ID_KEY,"token"};
    public static final String ACTIVITY_ID_KEY = "activityId";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMain/OfflineActivity/JoinOfflineActivity";

    /**
     * 构建对象
     */
    public JoinOfflineActivityQuery() {
    }

    /**
     * 构建对象
     */
    public JoinOfflineActivityQuery(String ActivityId) {
        addParam(ACTIVITY_ID_KEY, ActivityId);
    }


    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    protected String getQueryName() {
        return queryName;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // Empty or null data gives null; otherwise a parse error from the response constructor
        // reaches the caller as a JSONException.
        return TextUtils.isEmpty(data) ? null : new JoinStatusResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }

    @Override
    protected String[] getOptionalKeys() {
        return null;
    }

}
