/*
 * Reduces a reply to a Boolean: true when the inherited result code is 1, false for every other
 * code, so it is never null after construction.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.BaseResult;

import org.json.JSONException;

public class BooleanResponse extends BaseResult  {

	
	private Boolean success;

	public BooleanResponse(String jsonResp) throws JSONException {
		super(jsonResp);
		if(this.getResultCode() == 1) this.success = true;
		else this.success = false;
	}

	public Boolean getSuccess() {
		return success;
	}

	
}
