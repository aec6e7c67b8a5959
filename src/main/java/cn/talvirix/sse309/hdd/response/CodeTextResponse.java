/*
 * Wraps a JsonArrayResult and copies its result code and description into code and message fields
 * after the superclass has parsed the string. Both are set for every code, so a failure still
 * exposes the server's description text.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class CodeTextResponse extends JsonArrayResult {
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

    /**
     * 构造CodeTextResponse对象
     *
     * @param jsonStr 封装了响应结果的json数组字符串
     * @throws JSONException 如果封装了响应结果的json数组字符串无效
     */
    public CodeTextResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        setCode(getResultCode());
        setMessage(getResultDesp());
    }
}
