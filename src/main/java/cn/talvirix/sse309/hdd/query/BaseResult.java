/*
 * Parses a JSON reply object and reads its "result" code and "resultDesp" text once, at
 * construction; the "content" stays in the JSONObject for subclasses to extract. SUCCESS_CODE 1
 * marks success. The extra getters return the same two fields under other names.
 */
package cn.talvirix.sse309.hdd.query;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResult {
    public static final int SUCCESS_CODE = 1;

    public static final String KEY_RESULT = "result";
    public static final String KEY_RESULT_DESP = "resultDesp";
    public static final String KEY_CONTENT = "content";

    protected JSONObject json;
    protected int resultCode;
    protected String resultDesp;

    public BaseResult(String json) throws JSONException {
        // Text that is not a JSON object throws JSONException here.
        this.json = new JSONObject(json);
        // optInt yields 0 when "result" is missing or not a number, so such a reply never equals
        // SUCCESS_CODE.
        this.resultCode = this.json.optInt(KEY_RESULT);
        // optString gives an empty string when "resultDesp" is missing.
        this.resultDesp = this.json.optString(KEY_RESULT_DESP);
    }

    public boolean hasContent() throws JSONException {
        // Content counts as present unless it is missing or an empty string; optString turns an
        // object or array into text, so those count as present.
        return !json.optString(KEY_CONTENT).equals("");
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesp() {
        return resultDesp;
    }

    /** the result code under the names the callbacks use; 1 = success */
    public int getStatus() {
        return resultCode;
    }

    public int getCode() {
        return resultCode;
    }

    /** resultDesp under the names the callbacks use */
    public String getMessage() {
        return resultDesp;
    }

    public String getResultMessage() {
        return resultDesp;
    }


    public void setResultDesp(String resultDesp) {
        this.resultDesp = resultDesp;
    }
}
