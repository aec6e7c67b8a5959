/*
 * Reduces a BaseResult to a Boolean success flag that is true only when the result code is 1. The
 * constructor assigns it in both branches, so it is never null afterward.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.BaseResult;

import org.json.JSONException;

/**
 * 封装了响应结果
 */
public class ResultFlagResponse extends BaseResult {
    private Boolean success;

    /**
     * 构造一个ResultFlagResponse对象
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public ResultFlagResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        if(1 == getResultCode()) {
            success = true;
        } else {
            success = false;
        }
    }

    public Boolean getSuccess() {
        return success;
    }
}
