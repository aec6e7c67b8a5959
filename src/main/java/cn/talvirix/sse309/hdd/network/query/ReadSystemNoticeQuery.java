/*
 * Marks a system notice as read. The constructor adds the notice id as an int, token and notice id
 * are declared required, and a non-empty reply is parsed into an ApiStatusResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ApiStatusResponse;

import org.json.JSONException;

/**
 * 读取系统消息
 */
public class ReadSystemNoticeQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String NOTICE_ID_KEY = "noticeId";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMyYDL/getSystemNotice/readSystemNotice";
    private String queryName = "ReadSystemNoticeQuery";
    private String[] paramKeys = {TOKEN_KEY, NOTICE_ID_KEY};

    public ReadSystemNoticeQuery(int noticeId) {
        // The id goes in as an int rather than a String. Only the notice id is set here, not the
        // token.
        addParam(NOTICE_ID_KEY, noticeId);
    }

    @Override
    protected String getQueryName() {
        return queryName;
    }

    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getOptionalKeys() {
        return null;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // A null or empty reply gives null.
        return TextUtils.isEmpty(data) ? null : new ApiStatusResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }


}
