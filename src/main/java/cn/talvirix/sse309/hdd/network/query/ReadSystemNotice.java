/*
 * Builds the request that reads a system notice. The two-argument constructor takes the token and
 * notice id from the caller and puts them as query parameters. The overrides return the API name,
 * those two keys, the endpoint path and a parser that yields a ResultCodeResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ResultCodeResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class ReadSystemNotice extends ApiRequest {
    private static final String QUERY_NAME = "SystemInfoReadQuery";
    /**
	 * The user's token.
	 */
    public static final String TOKEN_KEY = "token";
    /**
	 * The id of the notice.
	 */
    public static final String NOTICE_ID_KEY = "noticeId";
    
    /**
	 * The path this query will be sent to.
	 */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getSystemNotice/readSystemNotice";

    private String[] paramNames = new String[] {
    		TOKEN_KEY,
    		NOTICE_ID_KEY
    };

    /**
     * Puts neither the token nor the notice id.
     */
    public ReadSystemNotice(){
        super();
    }
    
    /**
     * @param token The current user's token.
     * @param noticeId The notice id to read.
     */
    public ReadSystemNotice(String token, String noticeId){
        super();
        // Both values come from the caller, and no token is looked up here.
        putParam(TOKEN_KEY, token);
        putParam(NOTICE_ID_KEY, noticeId);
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
        // Null or empty text returns null. Anything else is parsed by ResultCodeResponse, which
        // may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new ResultCodeResponse(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
