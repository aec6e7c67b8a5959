/*
 * Parses a member-list reply into UserProfile objects holding id, name, gender, avatar URL and
 * distance. Only result code 1 creates the list. The list is empty if content or membersList is
 * missing, and null for any other code.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class MemberListResult extends JsonObjectResult {
	
	private JSONObject contentJson;
	private JSONArray membersArray;
	private JSONObject member;
	private UserProfile currentMember;
	private JSONObject portraitJson;
	private ImageRef portraitInfo;
    
	public static final String KEY_MEMBERS_LIST = "membersList";
	public static final String KEY_USER_ID = "userId";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_PORTRAIT = "portrait";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_IMAGE_DIR = "imageDir";
    public static final String KEY_EXT = "ext";
    
    private List<UserProfile> members;
    
	public MemberListResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			contentJson = getContent();
			members = new ArrayList<UserProfile>();
			if(null != contentJson) {
				membersArray = contentJson.optJSONArray(KEY_MEMBERS_LIST);
				if(null != membersArray) {
					for(int i=0;i<membersArray.length();i++) {
						member = membersArray.optJSONObject(i);
						currentMember = new UserProfile();
						// userId, username and gender use opt readers, so a missing key gives 0 or
						// "" instead of failing.
						currentMember.setAccountId(member.optInt(KEY_USER_ID));
						currentMember.setUserName(member.optString(KEY_USERNAME));
						currentMember.setGender(member.optInt(KEY_GENDER));
			            
						portraitJson = member.optJSONObject(KEY_PORTRAIT);
			            // Built once per member, so an absent portrait gives an ImageRef with
			            // nothing set rather than the previous member's.
			            portraitInfo = new ImageRef();
						if(null != portraitJson) {
							portraitInfo.setPrefix(portraitJson.optString(KEY_IMAGE_DIR));
							portraitInfo.setSuffix(portraitJson.optString(KEY_EXT));
						}
						currentMember.setAvatarUrl(portraitInfo.buildUrl(100));
						// distance is read with getString, which throws JSONException when the key
						// is missing, so every member must carry it. The value is stored through
						// setMobile.
						currentMember.setMobile(member.getString(KEY_DISTANCE));
						members.add(currentMember);
					}
				}
			} 
		}
	}


	public List<UserProfile> getMembers() {
		return members;
	}


	public void setMembers(List<UserProfile> members) {
		this.members = members;
	}
}
