/*
 * Parses feeds exactly as FeedListResult does, but caches the rows through CasualPublishDao
 * instead. Result code 1 with a content object is the only path that builds feeds. Without a
 * feedList array the list is empty and the old cache rows are kept, because the clear below runs
 * only inside that branch.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.CasualPublishDao;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class FeedViewListResult extends JsonObjectResult{
	
	private JSONObject contentJson;
	private JSONArray feedArray;
	private List<Activity2> feeds;
	CasualPublishDao feedDb;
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


	public FeedViewListResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			contentJson = getContent();
			
			if(null != contentJson) {
				feedArray = contentJson.optJSONArray(KEY_FEED_LIST);
				feeds = new ArrayList<Activity2>();
				if(null != feedArray) {
					feedDb = new CasualPublishDao(AppData.getInstance());
					// 清空本地缓存后重新写入
					feedDb.delete(null, null);
					for(int i=0; i<feedArray.length(); i++) {
						feed = new Activity2();
						// Each getJSONObject(i) call re-reads element i and throws JSONException
						// if it is not an object. A single bad element therefore stops the whole
						// parse, with earlier entries already inserted.
						feed.setActivityId(feedArray.getJSONObject(i).optInt(KEY_FEED_ID));
						// feedId goes to setActivityId, feedTitle to setDescription, createTime to
						// setRemark, viewCount to setKind, feedType to setRank and feedContent to
						// setTitle.
						feed.setDescription(feedArray.getJSONObject(i).optString(KEY_FEED_TITLE));
						feed.setRemark(feedArray.getJSONObject(i).optString(KEY_CREATE_TIME));
						feed.setKind(feedArray.getJSONObject(i).optInt(KEY_VIEW_COUNT));
						feed.setRank(feedArray.getJSONObject(i).optInt(KEY_FEED_TYPE));
						feed.setTitle(feedArray.getJSONObject(i).optString(KEY_FEED_CONTENT));
						feedImage = feedArray.getJSONObject(i).optJSONObject(KEY_FEED_IMAGE);
						// A feed without feedImage keeps whatever Activity2 starts with for email,
						// website and contact.
						if(null != feedImage) {
							feed.setEmail(feedImage.optString(KEY_IMAGE_DIR));
							feed.setWebsite(feedImage.optString(KEY_EXT));
							feed.setContact(feedImage.optString(KEY_RATIO));
						}
						feeds.add(feed);
						
						feedDb.insert(feed);
						
					}
				}
			}
			
		}
		
	}
}
