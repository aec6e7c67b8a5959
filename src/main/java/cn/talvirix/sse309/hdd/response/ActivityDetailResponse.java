/*
 * Turns an activity detail reply into a ProjectInfo when the inherited result code is 1, copying
 * each known content key into a ProjectInfo setter; for any other code getActivity() returns null
 * unless setActivity has been called.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.model.ProjectInfo;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetailResponse extends JsonObjectResult{

	public static final String ACTIVITY_ID_KEY = "activityId";
	public static final String ACTIVITY_TITLE_KEY = "activityTitle";
	public static final String ACTIVITY_HTML_KEY = "activityHtml";
	public static final String CAPACITY_KEY = "capacity";
	public static final String JOIN_COUNT_KEY = "joinCount";
	public static final String VIEW_COUNT_KEY = "viewCount";
	public static final String IS_JOINED_KEY = "isJoined";
	
	
	private JSONObject infoObject;
	private JSONArray dataArray;
	private JSONObject responseObject;
	
	private JSONObject detailJson;
	private ProjectInfo activity;
	
	public ActivityDetailResponse(String jsonResp)
			throws JSONException {
		super(jsonResp);
		if(1 == getResultCode())
		{
			detailJson = getContent();
			
			activity = new ProjectInfo();
			// optInt and optString turn a missing key into 0 or an empty string, so an absent
			// field cannot be told apart from a real 0 or empty value.
			activity.setProjectId(detailJson.optInt(ACTIVITY_ID_KEY));
			activity.setProjectName(detailJson.optString(ACTIVITY_TITLE_KEY));
			activity.setProjectHtml(detailJson.optString(ACTIVITY_HTML_KEY));
			// capacity, joinCount, viewCount and isJoined are kept through setFirstZoneId,
			// setSecondZoneId, setProjectType and setPriceUnit, so readers of this ProjectInfo
			// must use the matching getters.
			activity.setFirstZoneId(detailJson.optInt(CAPACITY_KEY));
			activity.setSecondZoneId(detailJson.optInt(JOIN_COUNT_KEY));
			activity.setProjectType(detailJson.optInt(VIEW_COUNT_KEY));
			activity.setPriceUnit(detailJson.optInt(IS_JOINED_KEY));

		}
	}

	public ProjectInfo getActivity() {
		return activity;
	}

	public void setActivity(ProjectInfo activity) {
		this.activity = activity;
	}
	
	
}
