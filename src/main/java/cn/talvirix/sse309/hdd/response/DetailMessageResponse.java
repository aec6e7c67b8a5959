/*
 * Copies the code and description of a JsonArrayResult reply into plain fields when constructed;
 * the setters afterwards change only these copies, not the parsed reply.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

import org.json.JSONException;

public class DetailMessageResponse extends JsonArrayResult{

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
	
	public DetailMessageResponse(String jsonResp) throws JSONException {
		super(jsonResp);
		// The code and message are read after super(jsonResp) so they reflect the parsed reply.
		this.setCode(getResultCode());
		this.setMessage(getResultDesp());
	}
	
}
