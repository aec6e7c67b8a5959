/*
 * Builds the request for the list of users near a given position. The three-argument constructor
 * stores the token, latitude and longitude under token, lat and lng, the same three keys listed
 * for the query string. No post keys are sent, and a non-empty reply becomes a MemberListResult.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.MemberListResult;

import org.json.JSONException;

/**
 * 得到我附近的用户列表
 */
public class GetMyAroundMemberQuery extends ApiRequest{
    public static final String KEY_TOKEN = "token";    //用户的安全令牌
    public static final String KEY_LAT = "lat";          //纬度
    public static final String KEY_LNG = "lng";            //经度

    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getMyAroundMember/index";

    private String queryName = "GetMyAroundMemberQuery";

    private String[] paramKeys = new String[]{
            KEY_TOKEN,
            KEY_LAT,
            KEY_LNG
    };

    public GetMyAroundMemberQuery() {

    }

    /**
     * The coordinates arrive as already formatted strings and are stored as given, with no range
     * or format check here.
     */
    public GetMyAroundMemberQuery(String token, String lat, String lng) {
        putParam(KEY_TOKEN,token);
        putParam(KEY_LAT,lat);
        putParam(KEY_LNG,lng);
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
        // An empty reply yields null; any other reply is parsed as a member list and may throw
        // JSONException.
        if(TextUtils.isEmpty(resp)) {
            return null;
        }else {
            return new MemberListResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
