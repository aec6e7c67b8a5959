/*
 * Builds the request that resets an account password. The phone number and the new password are
 * put as query parameters, and no token key is listed. The overrides give the API name, those two
 * keys, the endpoint path and a parser that yields a SuccessResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.SuccessResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class ResetPassword extends ApiRequest {
    private static final String QUERY_NAME = "ResetPasswordQuery";

    private static final String PHONE_NUM_KEY = "phoneNum";
    private static final String PASSWORD_KEY = "password";

    private static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/ResetPassword";

    private String[] paramNames = new String[] {
    		PHONE_NUM_KEY,
    		PASSWORD_KEY
    };

    /**
     * Leaves both the phone number and the password unset.
     */
    public ResetPassword(){
        super();
    }
    
    /**
     * Resets the password of the account bound to the given phone number.
     * @param phoneNum The phone number of the account.
     * @param password The new password.
     */
    public ResetPassword(String phoneNum, String password){
        super();
        // Both values are put as plain query parameters. There are no post keys, because
        // getPostKeys returns null.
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
        // A null or empty reply returns null. Other text is parsed by SuccessResponse and may
        // throw JSONException.
        return TextUtils.isEmpty(response)?  null : new SuccessResponse(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
