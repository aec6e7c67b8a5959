/*
 * Describes one request to the getBonus route under the AppInterfaceMyDemo path. The constructor
 * puts the token, bonus and payPassword values under the same three keys that getQueryKeys
 * returns. parseResponse turns the reply text into a ClaimRewardResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ClaimRewardResponse;

import org.json.JSONException;

public class BonusQuery extends ApiRequest {

    public static final String tokenKey = "token";

    public static final String bonusKey = "bonus";

    public static final String payPasswordKey = "payPassword";

    private static final String queryName = "GetBonusQuery";

    public static final String path = "/demoapp/index.php?r=AppInterfaceMyDemo/getBonus";

    /**
     * These are the same names, in the same order, as the constructor's putParam calls, and
     * getQueryKeys returns this array as is.
     */
    private String[] requiredKeys = new String[]{tokenKey, bonusKey, payPasswordKey};


    /**
     * Leaves all three keys without values.
     */
    public BonusQuery(){
    }

    public BonusQuery(String token, String bonus, String payPassword){
        putParam(tokenKey, token);
        putParam(bonusKey, bonus);
        putParam(payPasswordKey, payPassword);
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
        // TextUtils.isEmpty is true for both null and "", so either one yields null instead of a
        // response object; any JSONException from building the response passes to the caller.
        return TextUtils.isEmpty(responseStr) ?
                null : new ClaimRewardResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
