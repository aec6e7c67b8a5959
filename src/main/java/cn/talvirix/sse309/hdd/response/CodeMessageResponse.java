/*
 * Copies the inherited result code and result description into its own code and message fields
 * once, at construction; the setters later change only these copies.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

public class CodeMessageResponse extends JsonObjectResult{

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
	
	/**
	 * The copies are taken after super(jsonResp), so they hold the values the base class read from
	 * the reply.
	 */
	public CodeMessageResponse(String jsonResp) throws JSONException {
		super(jsonResp);
		this.setMessage(getResultDesp());
		this.setCode(getResultCode());
	}
	
}
