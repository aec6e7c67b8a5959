/*
 * Reads a moods count and a bonus string from a result code 1 reply; without code 1 or content,
 * moods stays 0 and bonus stays null.
 */
package cn.talvirix.sse309.hdd.response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class MoodBonusResult extends JsonObjectResult{

	private JSONObject contentJson;
	private int moods;
	private String bonus;
	public int getMoods() {
		return moods;
	}


	public void setMoods(int moods) {
		this.moods = moods;
	}


	public String getBonus() {
		return bonus;
	}


	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
	public static final String KEY_MOODS = "moods";
	public static final String KEY_BONUS = "bonus";
	public MoodBonusResult(String jsonString) throws JSONException {
		super(jsonString);
		
		if(1 == getResultCode()) {
			contentJson = getContent();
			if(null != contentJson) {
				// optString and optInt turn a missing bonus into "" and missing moods into 0.
				setBonus(contentJson.optString(KEY_BONUS));
				setMoods(contentJson.optInt(KEY_MOODS));
			}
		}
	}

}
