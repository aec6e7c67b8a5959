/*
 * Fetches the system notice list. The only declared key is a required token, the constructor adds
 * no parameters, and a non-empty reply is parsed into a NoticeListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.NoticeListResponse;

import org.json.JSONException;

/**
 * 获取系统消息
 */
public class SystemNoticeQuery extends ApiRequest {
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMyYDL/getSystemNotice/getSystemNotice";
    private String queryName = "GetSystemNoticeQuery";
    /**
     * Returned by getRequiredKeys; nothing in this class sets a value for the token key.
     */
    private String[] tokenKeys = {"token"};

    public SystemNoticeQuery() {
    }


    @Override
    protected String getQueryName() {
        return queryName;
    }

    @Override
    protected String[] getRequiredKeys() {
        return tokenKeys;
    }

    @Override
    protected String[] getOptionalKeys() {
        return null;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // Null or empty data gives null.
        return TextUtils.isEmpty(data) ? null : new NoticeListResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
