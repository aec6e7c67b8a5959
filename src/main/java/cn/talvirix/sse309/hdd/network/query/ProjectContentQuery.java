/*
 * Describes the request for a project's detail content. The constructor adds the project id and
 * request type as required parameters, a token key is declared optional, and parseResult wraps a
 * non-empty reply in a ProjectDetailResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ProjectDetailResponse;

import org.json.JSONException;

/**
 * 获取产品详细信息的查询
 */
public class ProjectContentQuery extends ApiRequest {
    private String queryName = "GetOfflineActivityContentQuery";
    /**
     * Uses static constants declared further down. They are set when the class loads, before this
     * instance initializer runs, so the array holds their values rather than nulls.
     */
    private String[] paramKeys = {PROJECT_ID_KEY, REQUEST_TYPE_KEY};
    /**
     * Returned by getOptionalKeys; the constructor itself adds no token.
     */
    private String[] tokenKeys = {"token"};
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMain/Product/GetProjectContent";
    public static final String PROJECT_ID_KEY = "projectId";
    public static final String REQUEST_TYPE_KEY = "requestType";


    /**
     * 构建对象
     */
    public ProjectContentQuery() {
    }

    /**
     * 构建对象
     */
    public ProjectContentQuery(String projectId,String requestType) {
        addParam(PROJECT_ID_KEY, projectId);
        addParam(REQUEST_TYPE_KEY,requestType);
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
        return TextUtils.isEmpty(data) ? null : new ProjectDetailResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }

    @Override
    protected String[] getOptionalKeys() {
        return tokenKeys;
    }

}
