/*
 * Copies the array reply's result code into id and its result description into name at
 * construction, so getId and getName report the reply status.
 */
package cn.talvirix.sse309.hdd.response;

import org.json.JSONException;

import cn.talvirix.sse309.hdd.query.JsonArrayResult;

public class UserSummaryResponse extends JsonArrayResult {
	private int id;
	private String name;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public UserSummaryResponse(String json) throws JSONException {
		super(json);
		setId(getResultCode());
		setName(getResultDesp());
	}

}
