/*
 * Parses a feed-list reply into Activity2 objects and rewrites the FormalPublishDao cache with
 * them. Parsing matches FeedViewListResult field for field; only the cache differs. For any result
 * code other than 1, or when content is missing, feeds stays null. Without a feedList array the
 * list is empty and the cache keeps its old rows.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.FormalPublishDao;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class FeedListResult extends JsonObjectResult{
	
	private JSONObject contentJson;
	private JSONArray feedArray;
	private List<Activity2> feeds;
	FormalPublishDao feedDb;
	private Activity2 feed;
	private JSONObject feedImage;
	public static final String KEY_FEED_ID="feedId";
	public static final String KEY_FEED_TITLE="feedTitle";
	public static final String KEY_CREATE_TIME="createTime";
	public static final String KEY_VIEW_COUNT="viewCount";
	public static final String KEY_FEED_TYPE="feedType";
	public static final String KEY_FEED_CONTENT="feedContent";
	public static final String KEY_IMAGE_DIR="imageDir";
	public static final String KEY_EXT="ext";
	public static final String KEY_RATIO="ratio";
	public static final String KEY_FEED_IMAGE="feedImage";
	public static final String KEY_FEED_LIST="feedList";
	
	
	public List<Activity2> getFeeds() {
		return feeds;
	}


	public void setFeeds(List<Activity2> feeds) {
		this.feeds = feeds;
	}


	public FeedListResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			contentJson = getContent();
			
			if(null != contentJson) {
				feedArray = contentJson.optJSONArray(KEY_FEED_LIST);
				feeds = new ArrayList<Activity2>();
				if(null != feedArray) {
					feedDb = new FormalPublishDao(AppData.getInstance());
					// 清空本地缓存后重新写入
					feedDb.delete(null, null);
					for(int i=0; i<feedArray.length(); i++) {
						feed = new Activity2();
						// Unlike optJSONObject, getJSONObject throws JSONException for an element
						// that is not an object, and that exception leaves the constructor. Rows
						// already inserted for earlier entries stay in the cache.
						feed.setActivityId(feedArray.getJSONObject(i).optInt(KEY_FEED_ID));
						feed.setDescription(feedArray.getJSONObject(i).optString(KEY_FEED_TITLE));
						// createTime goes to setRemark and viewCount to setKind; as in the other
						// feed parsers, the setter names don't follow the keys.
						feed.setRemark(feedArray.getJSONObject(i).optString(KEY_CREATE_TIME));
						feed.setKind(feedArray.getJSONObject(i).optInt(KEY_VIEW_COUNT));
						feed.setRank(feedArray.getJSONObject(i).optInt(KEY_FEED_TYPE));
						feed.setTitle(feedArray.getJSONObject(i).optString(KEY_FEED_CONTENT));
						feedImage = feedArray.getJSONObject(i).optJSONObject(KEY_FEED_IMAGE);
						if(null != feedImage) {
							feed.setEmail(feedImage.optString(KEY_IMAGE_DIR));
							feed.setWebsite(feedImage.optString(KEY_EXT));
							feed.setContact(feedImage.optString(KEY_RATIO));
						}
						// The feed joins the list before it is inserted, so the list and the cache
						// hold the same entries in the same order.
						feeds.add(feed);
						
						feedDb.insert(feed);
						
					}
				}
			}
			
		}
		
	}
}
