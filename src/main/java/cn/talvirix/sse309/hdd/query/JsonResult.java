/*
 * Passes the reply text unchanged to the JsonObjectResult constructor, so any JSONException from
 * it reaches the caller.
 */
package cn.talvirix.sse309.hdd.query;

import org.json.JSONException;

/**
 * 将返回的字符串当作Json对象字符串
 */
public class JsonResult extends JsonObjectResult {
    /**
     * 将传入的字符串作为JsonObject进行解析
     *
     * @param jsonStr 字符串，将该字符串解析成JSONObject
     */
    public JsonResult(String jsonStr) throws JSONException {
        super(jsonStr);
    }
}
