/*
 * Holds salary and bonus figures plus bank card details, all read as strings from a reply's
 * content object. Every field starts as "", so a failed code, missing content and a missing key
 * all read back as "" and never as null. No number parsing happens here; the values stay as text.
 */
package cn.talvirix.sse309.hdd.response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class SalaryResult extends JsonObjectResult {

	/**
	 * Used only during construction, to hold the content object.
	 */
	private JSONObject contentJson;
	private String mySalary = "";
	private String gotSalary = "";
	private String restSalary = "";
	private String myBonus = "";
	private String gotBonus = "";
	private String restBonus = "";
	private String myBankCard = "";
	private String myBankName = "";
	public static final String KEY_MY_SALARY = "mySalary";
	public static final String KEY_GOT_SALARY = "gotSalary";
	public static final String KEY_REST_SALARY = "restSalary";
	public static final String KEY_MY_BONUS = "myBonus";
	public static final String KEY_GOT_BONUS = "gotBonus";
	public static final String KEY_REST_BONUS = "restBonus";
	public static final String KEY_MY_BANK_CARD = "myBankCard";
	public static final String KEY_MY_BANK_NAME = "myBankName";
	
	public String getMyBankName() {
		return myBankName;
	}


	public void setMyBankName(String myBankName) {
		this.myBankName = myBankName;
	}


	public String getMySalary() {
		return mySalary;
	}


	public void setMySalary(String mySalary) {
		this.mySalary = mySalary;
	}


	public String getGotSalary() {
		return gotSalary;
	}


	public void setGotSalary(String gotSalary) {
		this.gotSalary = gotSalary;
	}


	public String getRestSalary() {
		return restSalary;
	}


	public void setRestSalary(String restSalary) {
		this.restSalary = restSalary;
	}


	public String getMyBonus() {
		return myBonus;
	}


	public void setMyBonus(String myBonus) {
		this.myBonus = myBonus;
	}


	public String getGotBonus() {
		return gotBonus;
	}


	public void setGotBonus(String gotBonus) {
		this.gotBonus = gotBonus;
	}


	public String getRestBonus() {
		return restBonus;
	}


	public void setRestBonus(String restBonus) {
		this.restBonus = restBonus;
	}


	public String getMyBankCard() {
		return myBankCard;
	}


	public void setMyBankCard(String myBankCard) {
		this.myBankCard = myBankCard;
	}


	public SalaryResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {//若执行成功
			contentJson = getContent();
			// Keys map one to one onto setters of the same name, so a new reply field needs a KEY
			// constant, a field and a setter call here.
			if(contentJson != null) {
				// optString also turns a numeric value into text, so "mySalary": 1200.5 reads back
				// as "1200.5".
				setMySalary(contentJson.optString(KEY_MY_SALARY));
				setGotSalary(contentJson.optString(KEY_GOT_SALARY));
				setRestSalary(contentJson.optString(KEY_REST_SALARY));
				setMyBonus(contentJson.optString(KEY_MY_BONUS));
				setGotBonus(contentJson.optString(KEY_GOT_BONUS));
				setRestBonus(contentJson.optString(KEY_REST_BONUS));
				setMyBankCard(contentJson.optString(KEY_MY_BANK_CARD));
				setMyBankName(contentJson.optString(KEY_MY_BANK_NAME));
			}
		}
	}

}
