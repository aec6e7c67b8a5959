/*
 * Adds nothing to JsonObjectResult; the result code read in the constructor is discarded, so
 * callers query getResultCode() directly.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

public class StatusResponse extends JsonObjectResult {

	public StatusResponse(String jsonResp)  throws JSONException {
		super(jsonResp);
		getResultCode();
	}
	
}
