/*
 * Parses a reply's memberList into MenuItem2 rows and reads two team totals. Only result code 1
 * with a content object does anything. members is created only when memberList is present, so it
 * can be null even on success. The totals, by contrast, become "" when their keys are missing.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.MenuItem2;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class TeamMemberResult extends JsonObjectResult{
	
	/**
	 * 返回指定成员的下线信息的Json解析结果
	 */

	public static final String KEY_USER_ID = "userId";
	public static final String KEY_NAME = "name";
	public static final String KEY_PHONE_NUM = "phoneNum";
	public static final String KEY_CURRENT_SALARY = "currentSalary";
	public static final String KEY_CURRENT_BONUS = "currentBonus";
	public static final String KEY_MEMBER_LIST = "memberList";
	public static final String KEY_TEAM_MEMBER_NUM = "teamMemberNum";
	public static final String KEY_TEAM_TOTAL_BONUS = "teamTotalBonus";
	
	private String teamMemberNum;
	private String teamTotalBonus;
	private JSONObject contentJson;
	private JSONArray memberArray;
	private List<MenuItem2> members;
	private JSONObject member;
	private MenuItem2 currentMember;

	public TeamMemberResult(String jsonString) throws JSONException {
		super(jsonString);
		
		if(1 == getResultCode()) {
			contentJson = getContent();
			if(null != contentJson) {
				memberArray = contentJson.optJSONArray(KEY_MEMBER_LIST);
				if(null != memberArray) {
					members = new ArrayList<MenuItem2>();
					for(int i = 0;i<memberArray.length();i++) {
						member = memberArray.optJSONObject(i);
						currentMember = new MenuItem2();
						// Member fields go into MenuItem2 setters whose names differ from the
						// keys: userId to setSort, name to setLabel, phoneNum to setIconUrl,
						// currentSalary to setRoute and currentBonus to setTag.
						currentMember.setSort(member.optInt(KEY_USER_ID));
						currentMember.setLabel(member.optString(KEY_NAME));
						currentMember.setIconUrl(member.optString(KEY_PHONE_NUM));
						currentMember.setRoute(member.optString(KEY_CURRENT_SALARY));
						currentMember.setTag(member.optString(KEY_CURRENT_BONUS));
						members.add(currentMember);
					}
				}
				// The totals are read even when memberList is absent, and they are kept as text:
				// "teamMemberNum": 5 reads back as "5".
				setTeamMemberNum(contentJson.optString(KEY_TEAM_MEMBER_NUM));
				setTeamTotalBonus(contentJson.optString(KEY_TEAM_TOTAL_BONUS));
			}
		}
	}

    /*************************  业务成员  **************************/

	public String getTeamMemberNum() {
		return teamMemberNum;
	}

	public void setTeamMemberNum(String teamMemberNum) {
		this.teamMemberNum = teamMemberNum;
	}

	public String getTeamTotalBonus() {
		return teamTotalBonus;
	}

	public void setTeamTotalBonus(String teamTotalBonus) {
		this.teamTotalBonus = teamTotalBonus;
	}

	/**
	 * Null unless the reply had code 1 and a memberList array, so callers must check before
	 * iterating.
	 */
	public List<MenuItem2> getMembers() {
		return members;
	}

	public void setMembers(List<MenuItem2> members) {
		this.members = members;
	}
	
	

}
