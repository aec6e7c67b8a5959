package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.BaseResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class SimpleStatusResponse extends BaseResult {

    /**
     * 构造一个SimpleStatusResponse对象
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public SimpleStatusResponse(String jsonStr) throws JSONException {
        // Adds nothing to BaseResult. Callers read the outcome through getResultCode.
        super(jsonStr);
    }
}
