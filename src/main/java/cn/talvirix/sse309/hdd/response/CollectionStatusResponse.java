/*
 * Splits a JsonObjectResult into the call outcome and the item's collected state. collected is
 * true only for result code 1, and collectedState is then read from the content's isCollected key.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了响应结果
 */
public class CollectionStatusResponse extends JsonObjectResult {
    private static final String IS_COLLECTED = "isCollected";


    private Boolean collected;
    private int collectedState;
    private JSONObject data;


    public CollectionStatusResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        // On failure, or when there is no content, collectedState stays 0, so a 0 state only means
        // something when collected is true.
        if(1 == getResultCode()) {
            collected = true;
            data = getContent();
            if(data != null) {
                collectedState = data.optInt(IS_COLLECTED);
            }
        } else {
            collected = false;
        }
    }

    public Boolean getCollected() {
        return collected;
    }

    public int getCollectedState() {
        return collectedState;
    }
}
