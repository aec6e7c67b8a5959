/*
 * Wraps a JSON reply string in a BaseResult with no extra fields or parsing.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.BaseResult;

import org.json.JSONException;

public class ApiStatusResponse extends BaseResult  {

	public ApiStatusResponse(String jsonResp) throws JSONException {
		super(jsonResp);
	}

}
