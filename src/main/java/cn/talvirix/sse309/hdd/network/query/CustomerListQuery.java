/*
 * Requests the recommend-and-record customer list for one customer type. The token is taken from
 * AppData when the query is constructed, and a non-empty reply is parsed into a
 * ProjectMemberListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ProjectMemberListResponse;

import org.json.JSONException;

public class CustomerListQuery extends ApiRequest {
    private static final String queryName = "GetCustomerQuery";

    private static final String tokenKey   = "token";
    private static final String customerTypeKey   = "customerType";

    private static final String path = "/demoapp/index.php?r=AppInterfaceMyDemo/customerRecommendAndRecordList/index";

    private String[] requiredKeys = new String[]{tokenKey, customerTypeKey};

    public CustomerListQuery(int customerType){
        // AppData.getToken() is read once here, so the query keeps the token that was current at
        // construction even if it changes later.
        putParam(tokenKey, AppData.getToken());
        // The int is put unchanged; no range or value check is made here.
        putParam(customerTypeKey, customerType);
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
        // Returns null for null or empty text.
        return TextUtils.isEmpty(responseStr) ?
                null : new ProjectMemberListResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
