/*
 * A reply whose "content" is a JSON array, extracted only when the result code is SUCCESS_CODE and
 * content is present; otherwise the array stays null.
 */
package cn.talvirix.sse309.hdd.query;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayResult extends BaseResult {
    protected JSONArray array;


    public JSONArray getArray() {
        return array;
    }


    public void setArray(JSONArray array) {
        this.array = array;
    }

    public JsonArrayResult(String json) throws JSONException {
        super(json);

        if (this.getResultCode() == SUCCESS_CODE && this.hasContent()) {
            // optJSONArray gives null when content is not an array.
            setArray(this.getJson().optJSONArray(KEY_CONTENT));
        }
    }
}
