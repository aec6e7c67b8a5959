package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.MessageCodeResponse;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * Asks the server to send a verification code to a phone number. sendAction states what the code
 * is for. All three values are query parameters, and getPostKeys returns null, so there is no
 * posted field.
 */
public class SendVerifyCode extends ApiRequest {
    private static final String QUERY_NAME = "SendVerifyCodeQuery";
    /**
	 * The action the verification code is sent for.
	 */
    public static final String SEND_ACTION_KEY = "sendAction";
    /**
	 * The phone number to send the code to.
	 */
    public static final String PHONE_NUM_KEY = "phoneNum";
    /**
	 * The verification code.
	 */
    public static final String VERIFY_CODE_KEY = "verifyCode";
    
    /**
	 * The path this query will be sent to.
	 */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/SendVerifyCode";

    /**
     * The order here matches the constructor's putParam calls: sendAction, phoneNum, verifyCode.
     */
    private String[] paramNames = new String[] {
            SEND_ACTION_KEY,
    		PHONE_NUM_KEY,
            VERIFY_CODE_KEY
    };

    /**
     * Leaves all three keys without values.
     */
    public SendVerifyCode(){
        super();
    }
    
    /**
     * Sends a verification code to the given phone number.
     * @param sendAction The action the code is sent for.
     * @param phoneNum The phone number to send the code to.
     * @param verifyCode The verify code to send.
     */
    public SendVerifyCode(String sendAction, String phoneNum, String verifyCode){
        super();
        putParam(SEND_ACTION_KEY, sendAction);
        putParam(PHONE_NUM_KEY, phoneNum);
        putParam(VERIFY_CODE_KEY, verifyCode);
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
        // A null or empty reply gives null; otherwise the text is read as a MessageCodeResponse.
        return TextUtils.isEmpty(response)?  null : new MessageCodeResponse(response);
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
