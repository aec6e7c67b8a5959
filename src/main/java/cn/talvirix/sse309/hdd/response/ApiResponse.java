/*
 * Wraps a JSON reply string and adds nothing beyond what BaseResult parses from it.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.BaseResult;

import org.json.JSONException;

public class ApiResponse extends BaseResult  {

	public ApiResponse(String jsonResp) throws JSONException {
		super(jsonResp);
	}

}
