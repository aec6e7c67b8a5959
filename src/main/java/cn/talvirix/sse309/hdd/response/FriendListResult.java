/*
 * Parses a friend-list reply into UserProfile objects plus an unread count. Only result code 1
 * builds anything. On that code friends is always a list, empty when content or friendList is
 * missing. Other codes leave friends null and unreadNum at 0. Each friend's portrait becomes an
 * avatar URL through ImageRef.buildUrl(100).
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

public class FriendListResult extends JsonObjectResult {

	public static final String KEY_UNREAD_NUM = "unreadNum";
	public static final String KEY_FRIEND_LIST = "friendList";
	public static final String KEY_NOTICE_ID = "notice_id";
	public static final String KEY_FRIEND_ID = "friend_id";
	public static final String KEY_USERNAME = "username";
	public static final String KEY_PORTRAIT = "portrait";
	public static final String KEY_STATUS = "status";
	public static final String KEY_IMAGE_DIR = "imageDir";
	public static final String KEY_EXT = "ext";

	private int unreadNum = 0;
	private JSONObject contentJson;
	private List<UserProfile>friends;
	private JSONArray friendArray;
	private JSONObject friendJson;
	private UserProfile friend;
	private JSONObject portraitJson;
	private ImageRef portraitUrl;

    public FriendListResult(String jsonString) throws JSONException {
		super(jsonString);
		if (1 == getResultCode()) {
			contentJson = getContent();
			friends = new ArrayList<UserProfile>();
			if (null != contentJson) {
				// optString turns "unreadNum": 3 or "3" into "3", which parses as 3. A missing key
				// gives "", whose NumberFormatException is caught and becomes 0.
				try {
					unreadNum = Integer.parseInt(contentJson
							.optString(KEY_UNREAD_NUM));
				} catch (Exception e) {
					e.printStackTrace();
					unreadNum = 0;
				}
				friendArray = contentJson.optJSONArray(KEY_FRIEND_LIST);
				if (null != friendArray) {
					for (int i = 0; i < friendArray.length(); i++) {
						friendJson = friendArray.optJSONObject(i);
						friend = new UserProfile();
						// notice_id lands in setBalance, friend_id in setAccountId and status in
						// setPoints; callers must read them back through the same UserProfile
						// members.
						friend.setBalance(friendJson.optInt(KEY_NOTICE_ID));
						friend.setAccountId(friendJson.optInt(KEY_FRIEND_ID));
						friend.setUserName(friendJson.optString(KEY_USERNAME));
						portraitJson = friendJson.optJSONObject(KEY_PORTRAIT);
						// A fresh ImageRef for each friend stops the previous portrait from
						// carrying over when portrait is absent.
						portraitUrl = new ImageRef();
						if (null != portraitJson) {
							portraitUrl.setPrefix(portraitJson
									.optString(KEY_IMAGE_DIR));
							portraitUrl.setSuffix(portraitJson
									.optString(KEY_EXT));
						}
						friend.setAvatarUrl(portraitUrl.buildUrl(100));
						friend.setPoints(friendJson.optInt(KEY_STATUS));
						friends.add(friend);
					}
				}
			}

		}

	}

	public List<UserProfile> getFriends() {
		return friends;
	}

	public int getUnreadNum() {
		return unreadNum;
	}

}
