/*
 * Copies the result code and description of a JsonArrayResult into code and message fields after
 * the superclass parses the string. Both are set for every code, so failures keep their
 * description.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class ResultCodeResponse extends JsonArrayResult {
    private int code;
    private String message;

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

    public ResultCodeResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        setCode(getResultCode());
        setMessage(getResultDesp());
    }
}
