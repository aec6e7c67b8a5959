/*
 * Reduces a JsonObjectResult to a success flag and, for failures only, the server description.
 * Success means result code 1. On success message stays null, so it cannot be used as a
 * confirmation text.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class StatusMessageResponse extends JsonObjectResult {
    private Boolean success;
    private String message;

    /**
     * 构造一个StatusMessageResponse对象
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public StatusMessageResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        if(1 == getResultCode()) {
            success = true;
        } else {
            success = false;
            message = getResultDesp();
        }
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
