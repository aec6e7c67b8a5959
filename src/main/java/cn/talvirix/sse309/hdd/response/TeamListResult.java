/*
 * Parses a team-list reply into ContactInfo rows, one per teamList entry, plus totals for members
 * and bonus. Only result code 1 fills anything; other codes leave teams, totalMemberCount and
 * totalBonus null. Row values are kept as text: level in setContactName, memberCount in
 * setContactPhone and bonus in setContactEmail.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.ContactInfo;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class TeamListResult extends JsonObjectResult{

	/**
	 * 返回团队成员列表的Json解析类
	 */
	
	private    String totalBonus = null;
	/**
	 * On code 1 this is always built from optInt, so "12" and the number 12 both end up as "12".
	 */
	private  String totalMemberCount = null;
	private JSONObject contentJson;
	private JSONArray teamArray;
	private List<ContactInfo> teams;
	private JSONObject teamJson;
	/**
	 * Loop scratch: after construction it holds the last teamList entry, or null when the list was
	 * empty or missing.
	 */
	private ContactInfo currentTeam;
	public static final String KEY_LEVEL = "level";
	public static final String KEY_MEMBER_COUNT = "memberCount";
	public static final String KEY_BONUS = "bonus";
	public static final String KEY_TEAM_LIST = "teamList";
	public static final String KEY_TOTAL_MEMBER_COUNT = "totalMemberCount";
	public static final String KEY_TOTAL_BONUS = "totalBonus";
	
	public TeamListResult(String jsonString) throws JSONException {
		super(jsonString);

			if(1 == getResultCode()) {
				// A code-1 response without content gives no teams and zero totals.
				contentJson = null == getContent() ? new JSONObject() : getContent();
				teamArray = contentJson.optJSONArray(KEY_TEAM_LIST);
				teams = new ArrayList<ContactInfo>();
				if(null != teamArray) {
					for(int i=0;i<teamArray.length();i++) {
						teamJson = teamArray.optJSONObject(i);
						currentTeam = new ContactInfo();
						currentTeam.setContactName(teamJson.optString(KEY_LEVEL));
						currentTeam.setContactPhone(teamJson.optString(KEY_MEMBER_COUNT));
						currentTeam.setContactEmail(teamJson.optString(KEY_BONUS));
						teams.add(currentTeam);
					}
				}
				// optInt gives 0 for a missing or non-numeric member count and a missing bonus
				// defaults to "0", so on code 1 these read "0" rather than null.
				totalMemberCount = contentJson.optInt(KEY_TOTAL_MEMBER_COUNT)+"";
				totalBonus = contentJson.optString(KEY_TOTAL_BONUS, "0");
			}
	}

	/**
	 * Returns the last row parsed, not a selected one; setCurrentTeam replaces only this field and
	 * leaves teams unchanged.
	 */
	public ContactInfo getCurrentTeam() {
		return currentTeam;
	}

	public void setCurrentTeam(ContactInfo currentTeam) {
		this.currentTeam = currentTeam;
	}

	public List<ContactInfo> getTeams() {
		return teams;
	}

	public void setTeams(List<ContactInfo> teams) {
		this.teams = teams;
	}

	public String getTotalBonus() {
		return totalBonus;
	}

	public void setTotalBonus(String totalBonus) {
		this.totalBonus = totalBonus;
	}

	public String getTotalMemberCount() {
		return totalMemberCount;
	}

	public void setTotalMemberCount(String totalMemberCount) {
		this.totalMemberCount = totalMemberCount;
	}

	
	
}
