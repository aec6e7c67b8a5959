package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

/**
 * 空响应
 */
public class EmptyResponse extends JsonObjectResult {

    /**
     * 构造一个EmptyResponse对象
     *
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public EmptyResponse(String jsonStr) throws JSONException {
        // Only the base parsing runs. The content is never read here.
        super(jsonStr);
    }
}
