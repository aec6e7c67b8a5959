/*
 * Builds the customerDetail request for one record. The constructor puts the given id under the
 * userId key, getQueryKeys names token and userId, and parseResponse wraps a non-empty reply in a
 * ProjectInfoResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ProjectInfoResponse;

import org.json.JSONException;

public class CustomerDetailQuery extends ApiRequest {
    private static final String queryName = "GetCustomerDetailQuery";

    private static final String tokenKey    = "token";
    private static final String userIdKey   = "userId";

    private static final String path = "/demoapp/index.php?r=AppInterfaceMyDemo/customerDetail/index";

    private String[] requiredKeys = new String[]{tokenKey, userIdKey};

    /**
     * The int argument is stored under userIdKey, so the value passed as recordId is held under
     * the name userId; no range check is made.
     */
    public CustomerDetailQuery(int recordId) {
        putParam(userIdKey, recordId);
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
        // Null or empty text gives null, not a response object; otherwise a ProjectInfoResponse is
        // built from the text.
        return TextUtils.isEmpty(responseStr) ?
                null : new ProjectInfoResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
