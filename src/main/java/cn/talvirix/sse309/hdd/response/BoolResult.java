/*
 * Wraps a server reply as a plain success flag: result code 1 maps to true and any other code to
 * false, so getSuccess never returns null once the object is constructed.
 */
package cn.talvirix.sse309.hdd.response;

import org.json.JSONException;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

/**
 * 返回状态的服务器请求结果
 */
public class BoolResult extends JsonObjectResult {

	Boolean success;
	
	public BoolResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode())//若执行成功
			success = true;
		else
			success = false;
	}
	

    /*************************  业务成员  **************************/


	public Boolean getSuccess() {
		return success;
	}

	

}
