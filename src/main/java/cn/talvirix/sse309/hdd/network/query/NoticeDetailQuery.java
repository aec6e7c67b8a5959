/*
 * Fetches one forum notice's content by noticeId and requestType, with token also named in
 * getQueryKeys. A non-empty reply is parsed into a NoticeDetailResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.NoticeDetailResponse;

import org.json.JSONException;

public class NoticeDetailQuery extends ApiRequest {
    private static final String queryName = "GetForumNoticeDetailQuery";

    private static final String noticeIdKey    = "noticeId";
    private static final String requestTypeKey = "requestType";

    private static final String path = "/demoapp/index.php?r=AppInterfaceForum/ForumContent/GetNoticeContent";

    /**
     * Three names are returned by getQueryKeys; the constructor fills the first two.
     */
    private String[] requiredKeys = new String[]{noticeIdKey, requestTypeKey, "token"};

    /**
     * Both ints go through putParam; getPostKeys returns null for this request.
     */
    public NoticeDetailQuery(int noticeId, int requestType) {
        putParam(noticeIdKey, noticeId);
        putParam(requestTypeKey, requestType);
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
        return null;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null.
        return TextUtils.isEmpty(responseStr) ?
                null : new NoticeDetailResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
