/*
 * Builds the request for members of the user's sub-team at a given level. The query keys are the
 * literal "token" and level, and the one-argument constructor fills only level. A non-empty reply
 * is parsed into a TeamMemberResult.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.TeamMemberResult;

import org.json.JSONException;

public class GetMySubTeamQuery extends ApiRequest {
    public static final String KEY_LEVEL = "level";
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getMySubTeam";
    private static final String QUERY_NAME = "GetMySubTeamQuery";

    private String[] paramKeys = new String[] {
            "token",
            KEY_LEVEL
    };

    public GetMySubTeamQuery() {
    }

    /**
     * Only level is stored here; the token key stays unset by this class.
     */
    public GetMySubTeamQuery(String level) {
        putParam(KEY_LEVEL, level);
    }

    @Override
    protected String getApiName() {
        return QUERY_NAME;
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
        // An empty reply yields null; otherwise TeamMemberResult parses it and may throw
        // JSONException.
        if (TextUtils.isEmpty(resp))
            return null;
        else {
            return new TeamMemberResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
