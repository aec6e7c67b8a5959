/*
 * Parses userList entries into FeedInfo objects, one per entry in array order, when the result
 * code is 1 and content is present.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.FeedInfo;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class ProjectMemberListResponse extends JsonObjectResult {
	private static final String USER_ID = "userId";
	private static final String USERNAME = "username";
	private static final String PROJECT_NAME = "projectName";
	private static final String SCHEDULE = "schedule";
	private static final String USER_LIST = "userList";
	private static final String SALARY = "salary";
	private static final String PROJECT_ID = "projectId";		
	
	ArrayList<FeedInfo> users;
	private JSONObject contentJson;
	
	public ProjectMemberListResponse(String json) throws JSONException {
		super(json);
		// The list is created before the result check, so getUsers never returns null. A failed
		// reply or a missing userList gives an empty list.
		users = new ArrayList<FeedInfo>();
		if(1 == getResultCode()) {
			contentJson = getContent();
			if(null != contentJson) {
				JSONArray array = contentJson.optJSONArray(USER_LIST);
				if(null != array) {
					for(int index=0; index < array.length(); index ++) {
						FeedInfo item = new FeedInfo();
						// getJSONObject throws JSONException on a non-object entry, so no response
						// object is produced.
						JSONObject userJson = array.getJSONObject(index);
						// userId goes to setFeedId, projectId to setCount, username to setContent
						// and salary to setFavor, so readers must use those getters.
						item.setFeedId(userJson.optInt(USER_ID));
						item.setCount(userJson.optInt(PROJECT_ID));	
						item.setContent(userJson.optString(USERNAME));
						item.setTime(userJson.optString(PROJECT_NAME));
						item.setTeacherName(userJson.optString(SCHEDULE));
						item.setFavor(userJson.optInt(SALARY));
						users.add(item);						
					}					
				}
			}
		}		
	}

	public ArrayList<FeedInfo> getUsers() {
		return this.users;
	}
}
