/*
 * Fetches homepage info for one zone. zoneId is the only key, returned by getQueryKeys, and no
 * token key is listed. A non-empty reply becomes a HomepageResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.HomepageResponse;

import org.json.JSONException;

public class HomepageQuery extends ApiRequest {

    public static final String zoneIdKey = "zoneId";

    public static final String path = "/demoapp/index.php?r=AppInterfaceMain/Homepage/GetHomepageInfo";

    private String queryName = "GetHomepageInfoQuery";

    private String[] requiredKeys = new String[]{zoneIdKey};

    /**
     * Puts no zoneId.
     */
    public HomepageQuery(){
    }

    /**
     * zoneId is taken as a String and put unchanged.
     */
    public HomepageQuery(String zoneId){
        putParam(zoneIdKey, zoneId);
    }

    @Override
    protected String[] getQueryKeys() {
        return requiredKeys;
    }

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null.
        return TextUtils.isEmpty(responseStr) ?
                null : new HomepageResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }
}
