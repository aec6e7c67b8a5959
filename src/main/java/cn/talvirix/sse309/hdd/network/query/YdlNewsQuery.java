/*
 * Fetches the latest news list. No parameters are added, the required-key array is empty, and a
 * non-empty reply is parsed into a NewsListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.NewsListResponse;

import org.json.JSONException;

/**
 * 获取应动力最新公告
 */
public class YdlNewsQuery extends ApiRequest {
    private String queryName = "GetOfflineActivityContentQuery";
    /**
     * An empty array, so no key is required; getOptionalKeys returns null.
     */
    private String[] paramKeys = {};
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMain/News/GetYDLNews";

    /**
     * 构建对象
     */
    public YdlNewsQuery() {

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
        // Null or empty data yields null. Otherwise the raw text goes to NewsListResponse, and any
        // JSONException it throws propagates to the caller.
        return TextUtils.isEmpty(data) ? null : new NewsListResponse(data);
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
