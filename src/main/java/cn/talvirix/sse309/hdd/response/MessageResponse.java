/*
 * Copies the result code and result description of an object-style reply into its own fields at
 * construction; callers read them through getCode and getMessage.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

public class MessageResponse extends JsonObjectResult{

	private String message;  //结果描述
	private int code;        //状态码
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	
	public MessageResponse(String jsonResp) throws JSONException {
		super(jsonResp);
		// Both values are taken after super(jsonResp), so they match what the base class parsed.
		this.setCode(getResultCode());
		this.setMessage(getResultDesp());
	}
	
}
