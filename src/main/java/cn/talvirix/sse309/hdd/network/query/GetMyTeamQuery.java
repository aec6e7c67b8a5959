/*
 * Builds the request for the user's team information. It sends only token in the query string,
 * which the one-argument constructor fills, and no post keys. A non-empty reply becomes a
 * TeamListResult, and an empty one gives null.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.TeamListResult;

import org.json.JSONException;

/**
 * 得到团队信息的请求
 */
public class GetMyTeamQuery extends ApiRequest {
    public static final String KEY_TOKEN = "token";      //用户的安全令牌

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getMyTeam";

    private String queryName = "GetMyTeamQuery";

    private String[] paramKeys = new String[]{
            KEY_TOKEN
    };

    public GetMyTeamQuery() {

    }

    /**
     * The token is stored as given, with no check for null or empty values.
     */
    public GetMyTeamQuery(String token) {
        putParam(KEY_TOKEN,token);
    }


    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    protected String[] getQueryKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String resp) throws JSONException {
        // A null or empty reply returns null; any other reply goes to TeamListResult.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new TeamListResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
