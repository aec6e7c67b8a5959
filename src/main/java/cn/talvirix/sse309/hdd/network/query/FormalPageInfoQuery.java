/*
 * Pages through formal forum info filtered by three zone levels, two product levels and a feed
 * kind. The constructor puts all seven ints through putPostParam, matching optionalKeys from
 * getPostKeys, while getQueryKeys names only token. A non-empty reply becomes a
 * HomeNoticesFeedsResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;

import org.json.JSONException;

public class FormalPageInfoQuery extends ApiRequest {
    /**
     * This string is equal to the one in ForumPageInfoQuery, so getApiName alone does not tell the
     * two requests apart.
     */
    private static final String queryName = "GetForumPageInfoQuery";

    private static final String lastIdKey  = "lastId";

    private static final String firstZoneKey  = "firstZone";
    private static final String secondZoneKey = "secondZone";
    private static final String thirdZoneKey  = "thirdZone";

    private static final String firstProductKey  = "firstProduct";
    private static final String secondProductKey = "secondProduct";

    private static final String feedKindKey = "feedKind";

    private static final String path = "/demoapp/index.php?r=AppInterfaceForum/ForumPage/GetFormalInfo";

    /**
     * token is the only key returned by getQueryKeys.
     */
    private String[] requiredKeys = new String[]{"token"};
    private String[] optionalKeys = new String[]{lastIdKey, firstZoneKey, secondZoneKey,
            thirdZoneKey, firstProductKey, secondProductKey, feedKindKey};

    /**
     * lastId is the last argument here but the first name in optionalKeys, so callers must follow
     * this signature's order, not the key list's.
     */
    public FormalPageInfoQuery(int firstZone, int secondZone, int thirdZone, int firstProduct,
                               int secondProduct, int feedKind, int lastId) {
        putPostParam(firstZoneKey, firstZone);
        putPostParam(secondZoneKey, secondZone);
        putPostParam(thirdZoneKey, thirdZone);

        putPostParam(firstProductKey, firstProduct);
        putPostParam(secondProductKey, secondProduct);

        putPostParam(feedKindKey, feedKind);

        putPostParam(lastIdKey, lastId);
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
        // Null or empty text gives null; otherwise the one-argument HomeNoticesFeedsResponse
        // constructor is used.
        return TextUtils.isEmpty(responseStr) ?
                null : new HomeNoticesFeedsResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
