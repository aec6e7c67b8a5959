/*
 * Extracts the isJoined integer from a reply's content object when the result code is 1.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinStatusResponse extends JsonObjectResult{

	public static final String IS_JOINED_KEY = "isJoined";
	
	
	private JSONObject root;
	private int joined;
	public JoinStatusResponse(String jsonResp)
			throws JSONException {
		super(jsonResp);
		
		if(1 == getResultCode() && null != getContent())
		{
			root = getContent();
			// joined stays 0 for any other code, for absent content and for a missing isJoined, so
			// 0 alone does not show which case happened.
			joined = root.optInt(IS_JOINED_KEY);
		}
	}

	public int getJoined() {
		return joined;
	}

	public void setJoined(int joined) {
		this.joined = joined;
	}

	
}
