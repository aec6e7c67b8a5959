/*
 * Builds the request for the user's pocket data and parses a non-empty reply into a SalaryResult.
 * Its only query key is the literal "token". The class has no constructor that sets parameters, so
 * the token value comes from outside it.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.SalaryResult;

import org.json.JSONException;

public class GetMyPocketQuery extends ApiRequest {
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getMyPocket";
    private static final String QUERY_NAME = "GetMyPocketQuery";

    private String[] paramKeys = new String[] {
            "token"
    };

    @Override
    protected String getApiName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getQueryKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String resp) throws JSONException {
        // A null or empty reply returns null rather than an empty SalaryResult.
        if (TextUtils.isEmpty(resp))
            return null;
        else {
            return new SalaryResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
