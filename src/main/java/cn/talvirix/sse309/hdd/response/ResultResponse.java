/*
 * Holds the result code and a message for an array-style reply: on code 1 the message is a fixed
 * success text, otherwise it is the reply's own description.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

import org.json.JSONException;

public class ResultResponse extends JsonArrayResult{

	private String message;  //结果描述
	private int code;        //状态码
	
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	public ResultResponse(String jsonResp) throws JSONException {
		super(jsonResp);
		if(1 == getResultCode())  //请求成功
			this.setMessage("领取成功");
		else 
			this.setMessage(getResultDesp());
		// The code is copied for every result, success or not.
		this.setCode(getResultCode());
	}
	
}
