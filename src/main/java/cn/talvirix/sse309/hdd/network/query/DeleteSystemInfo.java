/*
 * Builds the request that deletes a system notice. The two-argument constructor takes both the
 * token and the notice id from the caller and puts them as query parameters. There are no post
 * keys, and the reply is parsed into a ResultMessageResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ResultMessageResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class DeleteSystemInfo extends ApiRequest {
    private static final String QUERY_NAME = "SystemInfoDeleteQuery";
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
     * Sets neither the token nor the notice id. Only the two-argument constructor puts values.
     */
    public DeleteSystemInfo(){
        super();
    }
    
    /**
     * @param token The user's token.
     * @param noticeId The notice id to delete.
     */
    public DeleteSystemInfo(String token, String noticeId){
        super();
        // The token is put first and then the notice id. Both are plain strings supplied by the
        // caller.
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
        // A null or empty reply returns null. A non-empty reply is parsed by ResultMessageResponse
        // and may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new ResultMessageResponse(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
