package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CodeMessageResponse2;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * Builds the request that sets a new pay password. The caller passes the token and the new
 * password to the two-argument constructor, which puts both as query parameters. The overrides
 * return the API name, those keys, the endpoint path and a parser that yields a
 * CodeMessageResponse2.
 */
public class ResetPayPassword extends ApiRequest {
    private static final String QUERY_NAME = "ResetPayPasswordQuery";
    /**
	 * The user's token.
	 */
    public static final String TOKEN_KEY = "token";
    /**
	 * The user's new pay password.
	 */
    public static final String PASSWORD_KEY = "password";
    
    /**
	 * The path this query will be sent to.
	 */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/ResetPayPassword";

    private String[] paramNames = new String[] {
    		TOKEN_KEY,
    		PASSWORD_KEY
    };

    /**
     * Puts neither the token nor the password.
     */
    public ResetPayPassword(){
        super();
    }
    
    /**
     * @param token The user's token.
     * @param password The user's new pay password.
     */
    public ResetPayPassword(String token, String password){
        super();
        // The token comes from the caller rather than from a stored session, so the caller must
        // supply it.
        putParam(TOKEN_KEY, token);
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
        // Null or empty text returns null. Anything else goes to CodeMessageResponse2, whose
        // parsing may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new CodeMessageResponse2(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
