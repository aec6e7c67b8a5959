/*
 * Builds the request that collects a product. The one-argument constructor stores the given id
 * under the projectId key as a query parameter. The overrides supply the API name, the query keys,
 * the endpoint path and a parser that returns a CollectionResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CollectionResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class CollectProduct extends ApiRequest {
    private String QUERY_NAME = "CollectProductQuery";
    /**
     * The id of the project to collect.
     */
    public static final String PROJECT_ID_KEY = "projectId";

    /**
     * The path this query will be sent to.
     */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMain/Product/CollectProduct";

    private String[] paramNames = new String[] {
            PROJECT_ID_KEY,
            "token"
    };

    /**
     * Puts no project id, so nothing is stored under projectId.
     */
    public CollectProduct(){
        super();
    }

    /**
     * Collect a project.
     * @param projectId The id of project.
     */
    public CollectProduct(String projectId){
        super();
        putParam(PROJECT_ID_KEY, projectId);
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
        // A null or empty reply gives null. Any other reply is handed to CollectionResponse, whose
        // parsing may throw JSONException.
        return TextUtils.isEmpty(response)?  null : new CollectionResponse(response);
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
