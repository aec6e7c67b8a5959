/*
 * Copies the result code and description of a JsonArrayResult into code and message once the
 * superclass has parsed the string. Neither depends on the code's value, so a failing call still
 * reports its text.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class ResultMessageResponse extends JsonArrayResult {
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

    public ResultMessageResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        setCode(getResultCode());
        setMessage(getResultDesp());
    }
}
