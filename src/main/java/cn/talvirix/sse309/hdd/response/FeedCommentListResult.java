/*
 * Parses a feed-list reply in which each entry also carries comment fields, producing Activity2
 * objects and mirroring them into the MyCommentDao cache. Only result code 1 with a content object
 * does anything; otherwise feeds stays null. The cache is cleared only when feedList is present.
 * Each parsed feed is then appended to the list and inserted into the cache in the same order.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.MyCommentDao;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class FeedCommentListResult extends JsonObjectResult{
	
	private JSONObject contentJson;
	private JSONArray feedArray;
	private List<Activity2> feeds;
	MyCommentDao feedDb;
	private JSONObject item;
	private Activity2 feed;
	private JSONObject feedImage;
	private Banner comment;
	public static final String KEY_FEED_ID="feedId";
	public static final String KEY_FEED_TITLE="feedTitle";
	public static final String KEY_FEED_TYPE="feedType";
	public static final String KEY_FEED_CONTENT="feedContent";
	public static final String KEY_IMAGE_DIR="imageDir";
	public static final String KEY_EXT="ext";
	public static final String KEY_RATIO="ratio";
	public static final String KEY_IS_PORTRAIT="isPortrait";
	public static final String KEY_FEED_IMAGE="feedImage";
	public static final String KEY_COMMENT_ID="commentId";
	public static final String KEY_COMMENT="comment";
	public static final String KEY_COMMENT_TIME="commentTime";
	public static final String KEY_FEED_LIST="feedList";
	
	
	public List<Activity2> getFeeds() {
		return feeds;
	}


	public void setFeeds(List<Activity2> feeds) {
		this.feeds = feeds;
	}


	public FeedCommentListResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			contentJson = getContent();
			
			if(null != contentJson) {
				feedArray = contentJson.optJSONArray(KEY_FEED_LIST);
				feeds = new ArrayList<Activity2>();
				if(null != feedArray) {
					feedDb = new MyCommentDao(AppData.getInstance());
					// 清空本地缓存后重新写入
					feedDb.delete(null, null);
					for(int i=0; i<feedArray.length(); i++) {
						item = feedArray.optJSONObject(i);
						feed = new Activity2();
						// Feed fields go into Activity2 setters whose names differ from the keys:
						// feedId to setActivityId, feedTitle to setDescription, feedType to
						// setRank, feedContent to setTitle and isPortrait to setCount. The image
						// dir, ext and ratio go to setEmail, setWebsite and setContact.
						feed.setActivityId(item.optInt(KEY_FEED_ID));
						feed.setDescription(item.optString(KEY_FEED_TITLE));
						feed.setRank(item.optInt(KEY_FEED_TYPE));
						feed.setTitle(item.optString(KEY_FEED_CONTENT));
						feed.setCount(item.optInt(KEY_IS_PORTRAIT));
						feedImage = item.optJSONObject(KEY_FEED_IMAGE);
						if(null != feedImage) {
							feed.setEmail(feedImage.optString(KEY_IMAGE_DIR));
							feed.setWebsite(feedImage.optString(KEY_EXT));
							feed.setContact(feedImage.optString(KEY_RATIO));
						}
						// The comment id, text and time go into a separate Banner (as id, link and
						// thumbUrl) that is attached to the feed. Readers therefore find them
						// through the feed's banner, not on the feed itself.
						comment = new Banner();
						comment.setId(item.optInt(KEY_COMMENT_ID));
						comment.setLink(item.optString(KEY_COMMENT));
						comment.setThumbUrl(item.optString(KEY_COMMENT_TIME));
						feed.setBanner(comment);
						feeds.add(feed);
						
						feedDb.insert(feed);
					}
				}
			}
			
		}
		
	}
}
