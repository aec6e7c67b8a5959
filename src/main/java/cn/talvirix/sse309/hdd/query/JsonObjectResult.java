/*
 * A reply whose "content" is a JSON object, extracted only for successful replies with content;
 * otherwise content stays null.
 */
package cn.talvirix.sse309.hdd.query;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectResult  extends  BaseResult{

    protected JSONObject content;

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public JsonObjectResult(String json) throws JSONException {
        super(json);

        if (this.resultCode == SUCCESS_CODE && this.hasContent()) {
            // optJSONObject gives null when content is not an object.
            this.content = this.getJson().optJSONObject(KEY_CONTENT);
        }
    }
}
