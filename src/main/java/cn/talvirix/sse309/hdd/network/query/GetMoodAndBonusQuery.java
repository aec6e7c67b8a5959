/*
 * Builds the request for the user's mood and bonus data. The only query key is token, which the
 * one-argument constructor fills, and no post keys are sent. A non-empty reply is parsed into a
 * MoodBonusResult.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.MoodBonusResult;

import org.json.JSONException;

public class GetMoodAndBonusQuery extends ApiRequest {
    public static final String KEY_TOKEN = "token";
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/getMoodAndBonus";
    private static final String QUERY_NAME = "GetMoodAndBonusQuery";

    private String[] paramKeys = new String[] {
            KEY_TOKEN
    };

    public GetMoodAndBonusQuery() {
    }

    public GetMoodAndBonusQuery(String token) {
        putParam(KEY_TOKEN, token);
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
        // Null or empty text returns null; any other text goes to MoodBonusResult, and a
        // JSONException from it reaches the caller.
        if (TextUtils.isEmpty(resp))
            return null;
        else {
            return new MoodBonusResult(resp);
        }
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
