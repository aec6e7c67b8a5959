/*
 * Pulls the isCollected value out of a JsonObjectResult's content, but only for result code 1 with
 * non-null content. In every other case the field stays 0, the same as optInt gives for an absent
 * or non-numeric key.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了响应结果
 */
public class CollectionResponse extends JsonObjectResult {
    public static final String IS_COLLECTED = "isCollected";

    private int isCollected;
    private JSONObject data;

    public CollectionResponse(String json) throws JSONException {
        super(json);
        if(1 == getResultCode() && null != getContent()) {
            data = getContent();
            isCollected = data.optInt(IS_COLLECTED);
        }
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }
}
