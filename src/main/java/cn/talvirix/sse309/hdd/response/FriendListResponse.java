/*
 * Parses a friends-list reply into UserProfile objects and mirrors them into the local friend
 * store. On result code 1 with content present, it calls FriendDao.delete(null, null) once. Then,
 * for each entry, it builds a profile, adds it to the in-memory list and inserts it through the
 * DAO, so the list and the inserts follow the same array order.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.FriendDao;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class FriendListResponse extends JsonObjectResult {
	public static final String FRIENDS_LIST = "friendsList";

	public static final String USER_ID = "userId";
	public static final String USERNAME = "username";
	public static final String PORTRAIT = "portrait";
	public static final String IMAGE_DIR = "imageDir";
	public static final String IMAGE_EXT = "ext";

	/**
	 * This is null when the result code is not 1 or the content is missing. Otherwise it is a
	 * list, which is empty when friendsList is absent.
	 */
	private List<UserProfile> friends;

	private JSONObject contentJson;
	private JSONArray friendsArray;
	
	private UserProfile friend;
	
	private JSONObject friendJson;
	private JSONObject portraitJson;

	private FriendDao friendDao;

	private ImageRef portraitImage;

	public FriendListResponse(String json) throws JSONException {
		super(json);

		if(1 == getResultCode()) {
			contentJson = getContent();
			if(null != contentJson) {
				friendsArray = contentJson.optJSONArray(FRIENDS_LIST);
			    setFriends(new ArrayList<UserProfile>());
                friendDao = new FriendDao(AppData.getInstance());
				// The delete runs before the loop, and it runs even when friendsList is missing.
				friendDao.delete(null, null);
			    if(null != friendsArray) {
			    	for(int index=0;index<friendsArray.length();index++) {
			    		friendJson = friendsArray.optJSONObject(index);
			    		friend = new UserProfile();
			    		friend.setAccountId(friendJson.optInt(USER_ID));
			    		friend.setUserName(friendJson.optString(USERNAME));
			    		
			    		// get portrait;
			    		portraitJson = friendJson.optJSONObject(PORTRAIT);			    		
			    		// A fresh ImageRef is made for each friend even without a portrait object,
			    		// so each profile gets the buildUrl(100) result. With no portrait, the
			    		// prefix and suffix are left unset.
			    		portraitImage = new ImageRef();
			    		if(null != portraitJson) {
			    			portraitImage.setPrefix(portraitJson.optString(IMAGE_DIR));
					        portraitImage.setSuffix(portraitJson.optString(IMAGE_EXT));
			    		}
			    		friend.setAvatarUrl(portraitImage.buildUrl(100));
			    		getFriends().add(friend);
			    		friendDao.insertFriend(friend);
			    	}
			    }				
			}
		}					
				
	}

	public List<UserProfile> getFriends() {
		return friends;
	}

	public void setFriends(List<UserProfile> friends) {
		this.friends = friends;
	}	
	

}
