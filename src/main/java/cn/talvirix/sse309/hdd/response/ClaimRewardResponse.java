/*
 * Turns a JsonArrayResult into a code and a message. The code is always the superclass result
 * code. The message is the server description for any code other than 1, and a fixed success text
 * for code 1.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class ClaimRewardResponse extends JsonArrayResult {
    private String message;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 构造ClaimRewardResponse对象
     *
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public ClaimRewardResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        // Only 1 counts as success, so a code of 0 or 2 keeps the server's description.
        if(1 != getResultCode()) {
            setMessage(getResultDesp());
        } else {
            setMessage("领取成功");
        }
        setCode(getResultCode());
    }
}
