/*
 * Extracts the token from the content of a successful JsonObjectResult. token stays null for any
 * code other than 1 or when content is missing, and is the empty string when the key itself is
 * absent.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class TokenResponse extends JsonObjectResult {
    private static final String TOKEN = "token";

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public TokenResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        if (1 == getResultCode() && getContent() != null) {
            token = getContent().optString(TOKEN);
        }
    }
}
