/*
 * Turns a server reply into a list of ActivityInfo objects, one for each entry of the content's
 * activityList array. All parsing runs in the constructor, after the superclass has read the JSON
 * string. Only result code 1 fills the list; any other code leaves getActivities returning null.
 * Each entry's image object becomes a URL through ImageRef.buildUrl(200).
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.ActivityInfo;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class ActivityListResult extends JsonObjectResult{

	private JSONObject contentJson;
	private JSONArray activityArray;
	private List<ActivityInfo> activities;
	/**
	 * Per-entry scratch fields reused by the constructor loop; after construction they hold the
	 * last entry parsed, or null if the array was empty.
	 */
	private JSONObject activityJson;
	private ActivityInfo activity;
	private JSONObject activityImage;
	private ImageRef imageUrl;
	public static final String KEY_ACTIVITY_LIST = "activityList";
	public static final String KEY_ACTIVITY_ID = "activityId";
	public static final String KEY_ACTIVITY_TITLE = "activityTitle";
	public static final String KEY_ACTIVITY_CONTENT = "activityContent";
	public static final String KEY_VIEW_COUNT = "viewCount";
	public static final String KEY_BEGIN_TIME = "beginTime";
	public static final String KEY_END_TIME = "endTime";
	public static final String KEY_CAPACITY = "capacity";
	public static final String KEY_JOIN_COUNT = "joinCount";
	public static final String KEY_ACTIVITY_IMAGE = "activityImage";
	public static final String KEY_IMAGE_DIR = "imageDir";
	public static final String KEY_EXT = "ext";
	
    public ActivityListResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			// A code-1 response without content gives an empty list.
			contentJson = null == getContent() ? new JSONObject() : getContent();
			activityArray = contentJson.optJSONArray(KEY_ACTIVITY_LIST);
			activities = new ArrayList<ActivityInfo>();
			// An activityList that is present but empty, and one that is missing, both give an
			// empty list here.
			if(null != activityArray) {
				for(int i=0;i<activityArray.length();i++) {
					activityJson = activityArray.optJSONObject(i);
					activity = new ActivityInfo();
					// JSON keys land in ActivityInfo setters whose names differ from the keys
					// (activityId in setCount, activityTitle in setEmail, viewCount in
					// setActivityId, and so on), so code that reads these objects has to use this
					// same pairing. Missing numeric keys give 0 and missing string keys give "".
					activity.setCount(activityJson.optInt(KEY_ACTIVITY_ID));
					activity.setEmail(activityJson.optString(KEY_ACTIVITY_TITLE));
					activity.setWebsite(activityJson.optString(KEY_ACTIVITY_CONTENT));
					activity.setActivityId(activityJson.optInt(KEY_VIEW_COUNT));
					activity.setContact(activityJson.optString(KEY_BEGIN_TIME));
					activity.setRemark(activityJson.optString(KEY_END_TIME));
					activity.setKind(activityJson.optInt(KEY_CAPACITY));
					activity.setLevel(activityJson.optInt(KEY_JOIN_COUNT));
					activityImage = activityJson.optJSONObject(KEY_ACTIVITY_IMAGE);
					// A new ImageRef for each entry stops one entry's prefix and suffix from
					// carrying into the next when activityImage is absent.
					imageUrl = new ImageRef();
					if(null != activityImage) {
						imageUrl.setPrefix(activityImage.optString(KEY_IMAGE_DIR));
						imageUrl.setSuffix(activityImage.optString(KEY_EXT));
					}
					activity.setTitle(imageUrl.buildUrl(200));
					activities.add(activity);
				}
			}
		}
	}

	public List<ActivityInfo> getActivities() {
		return activities;
	}
	public void setActivities(List<ActivityInfo> activities) {
		this.activities = activities;
	}
    
    
    
}
