/*
 * Builds the request that searches products by keyword. The keyword is the only query key, and the
 * reply is parsed into a ProjectListResponse. No token is listed or put.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ProjectListResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class SearchProduct extends ApiRequest {
    private String QUERY_NAME = "SearchProductQuery";
    /**
	 * The keyword to search for.
	 */
    public static final String KEYWORD_KEY = "keyword";

    /**
	 * The path this query will be sent to.
	 */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMain/SearchProduct/SearchProduct";

    private String[] paramNames = new String[] {
            KEYWORD_KEY,
    };

    /**
     * Puts no keyword.
     */
    public SearchProduct(){
        super();
    }
    
    /**
     * @param keyword The keyword to search for.
     */
    public SearchProduct(String keyword){
        super();
        // The keyword is stored as given, with no trimming or empty check.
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
        // A null or empty reply returns null rather than an empty list. Other text goes to
        // ProjectListResponse and may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new ProjectListResponse(response);
    }
    
    @Override
    protected String getPath() {
        return PATH;
    }
}
