/*
 * Wraps a JsonObjectResult and copies its result code and description into code and message fields
 * once the superclass has parsed the string. Both are copied whatever the code is, so a failed
 * call still carries its description.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class CodeMessageResponse2 extends JsonObjectResult {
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
     * 构造一个CodeMessageResponse2对象
     *
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public CodeMessageResponse2(String jsonStr) throws JSONException {
        super(jsonStr);
        setCode(getResultCode());
        setMessage(getResultDesp());
    }
}
