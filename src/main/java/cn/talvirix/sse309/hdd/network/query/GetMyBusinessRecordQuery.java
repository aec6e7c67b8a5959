/*
 * Builds the request for the user's business records of one kind. token and type go in the query
 * string, and nothing is sent as post keys. A non-empty reply is parsed into a
 * BusinessPriceResult, and an empty one gives null.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.BusinessPriceResult;

import org.json.JSONException;

/**
 * 得到用户业务记录的请求
 */
public class GetMyBusinessRecordQuery extends ApiRequest {
    public static final String KEY_TOKEN = "token"; //用户的安全令牌
    public static final String KEY_TYPE = "type";     //查询的类型

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getMyBusinessRecord";

    private String queryName = "GetMyBusinessRecordQuery";

    private String[] paramKeys = new String[]{
            KEY_TOKEN,
            KEY_TYPE
    };

    public GetMyBusinessRecordQuery() {

    }

    /**
     * bizType is stored under the key named type, which selects the kind of record the request
     * asks for.
     */
    public GetMyBusinessRecordQuery(String token, String bizType) {
        putParam(KEY_TOKEN, token);
        putParam(KEY_TYPE, bizType);
    }

    @Override
    protected String getApiName() {
        return queryName;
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
        // A null or empty reply returns null, and the caller must check for it.
        if (TextUtils.isEmpty(resp))
            return null;
        else {
            return new BusinessPriceResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }

}
