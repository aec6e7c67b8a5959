/*
 * Builds the request that checks a user's token against a phone number and password. Both values
 * are put as query parameters by the only constructor. The overrides give the API name, those two
 * keys, the endpoint path and a parser that yields a TokenResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.TokenResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class VerifyToken extends ApiRequest {
    private static final String QUERY_NAME = "VerifyTokenQuery";
    /**
	 * The user's phone number.
	 */
    public static final String PHONE_NUM_KEY = "phoneNum";
    /**
	 * The user's password.
	 */
    public static final String PASSWORD_KEY = "password";
    
    /**
	 * The path this query will be sent to.
	 */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/user/compareToken";

    /**
     * Holds only the phone number and the password, with no token key even though the endpoint
     * compares tokens.
     */
    private String[] paramNames = new String[] {
            PHONE_NUM_KEY,
            PASSWORD_KEY
    };

    /**
     * @param phoneNum The user's phone number.
     * @param password The user's password.
     */
    public VerifyToken(String phoneNum, String password){
        // There is no no-argument constructor, so every instance carries a phone number and a
        // password.
        super();
        putParam(PHONE_NUM_KEY, phoneNum);
        putParam(PASSWORD_KEY, password);
    }

    @Override
    protected String getApiName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getQueryKeys() {
    	return paramNames;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String response) throws JSONException {
        // A null or empty reply returns null. Any other text is parsed by TokenResponse and may
        // throw JSONException.
        return TextUtils.isEmpty(response)?  null : new TokenResponse(response);
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
