/*
 * Builds the request that deletes a system notice by id. The token and notice id are supplied
 * together through the two-argument constructor and put as query parameters. The overrides return
 * the API name, both keys, the endpoint path and a parser that yields a CodeTextResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CodeTextResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class DeleteSystemNotice extends ApiRequest {
    private static final String QUERY_NAME = "DeleteSystemNoticeQuery";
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
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getSystemNotice/deleteSystemNotice";

    private String[] paramNames = new String[] {
    		TOKEN_KEY,
    		NOTICE_ID_KEY
    };

    /**
     * Puts no parameters, so neither the token nor the notice id is set.
     */
    public DeleteSystemNotice(){
        super();
    }
    
    /**
     * @param token The token.
     * @param noticeId The id of the notice to delete.
     */
    public DeleteSystemNotice(String token, String noticeId){
        super();
        // Both values come from the caller, and nothing here reads a stored session.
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
        // Null or empty text returns null. Otherwise CodeTextResponse parses the text and may
        // throw JSONException.
        return TextUtils.isEmpty(response)?  null : new CodeTextResponse(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
