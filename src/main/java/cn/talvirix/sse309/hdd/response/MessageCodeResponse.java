/*
 * Copies the result code and description of a JsonObjectResult into code and message fields after
 * the superclass parses the string. Both are set for every code, success or not.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class MessageCodeResponse extends JsonObjectResult {
    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MessageCodeResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        setCode(getResultCode());
        setMessage(getResultDesp());
    }
}
