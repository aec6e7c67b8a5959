/*
 * Builds the request that searches the user's friends by keyword. The one-argument constructor
 * puts only the keyword, while the query key list also names the token. The overrides supply the
 * API name, the key list, the endpoint path and a parser that returns a FriendListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.FriendListResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class SearchFriends extends ApiRequest {
    private String QUERY_NAME = "SearchProductQuery";

    public static final String TOKEN_KEY = "token";
    /**
	 * The keyword to search for.
	 */
    public static final String KEYWORD_KEY = "keyword";

    /**
	 * The path this query will be sent to.
	 */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/searchMyFriends/index";

    private String[] paramNames = new String[] {
    		TOKEN_KEY,
            KEYWORD_KEY,
    };

    /**
     * Puts no keyword.
     */
    public SearchFriends(){
        super();
    }

    /**
     * @param keyword The keyword to search for.
     */
    public SearchFriends(String keyword){
        super();
        // Only the keyword is put here. The token key is listed in paramNames but is not set by
        // this class.
        putParam(KEYWORD_KEY, keyword);
    }

    @Override
    protected String[] getQueryKeys() {
    	return paramNames;
    }

    @Override
    protected String getApiName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String response) throws JSONException {
        // A null or empty reply returns null. Other text is parsed into a FriendListResponse and
        // may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new FriendListResponse(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
