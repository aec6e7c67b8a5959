/*
 * Sends user feedback text with a token to the User/Feedback route and reads a non-empty reply as
 * a UserSummaryResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.UserSummaryResponse;

import org.json.JSONException;

public class FeedbackQuery extends ApiRequest {

    public static final String contentKey = "content";

    public static final String tokenKey = "token";

    public static final String path = "/demoapp/index.php?r=AppInterfaceUser/User/Feedback";

    private String queryName = "GetFeedBackQuery";

    private String[] requiredKeys = new String[]{contentKey, tokenKey};

    /**
     * Puts neither key.
     */
    public FeedbackQuery(){
    }

    /**
     * Arguments arrive as content then token, while the calls put token first; each value goes
     * under its own key name.
     */
    public FeedbackQuery(String content, String token){

        putParam(tokenKey, token);
        putParam(contentKey, content);
    }

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    protected String[] getQueryKeys() {
        return requiredKeys;
    }

    @Override
    protected String[] getPostKeys() {
        return null;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null; otherwise a UserSummaryResponse is built.
        return TextUtils.isEmpty(responseStr) ?
                null : new UserSummaryResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
