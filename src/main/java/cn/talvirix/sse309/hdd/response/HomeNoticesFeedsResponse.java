/*
 * Parses the home reply's official notices and feed list into Banner2 and ImageInfo lists. When
 * cache is true, it also rewrites the local notice table and one of two feed tables. Notices are
 * capped at the first two entries. The first feed entry decides which feed table is cleared: the
 * FormalDao table if it has a feedKind key, otherwise the CasualDao table. Each entry is then
 * inserted into the table that matches its own feedKind presence, and the one-argument constructor
 * passes cache as true.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.CasualDao;
import cn.talvirix.sse309.hdd.database.FormalDao;
import cn.talvirix.sse309.hdd.database.NoticeDao;
import cn.talvirix.sse309.hdd.model.Banner2;
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class HomeNoticesFeedsResponse extends JsonObjectResult {
	private static final String FEED_IMAGE_DIR = "imageDir";
	private static final String FEED_IMAGE_EXT = "ext";
	private static final String FEED_IMAGE_RATIO = "ratio";
	private static final String OFFICIAL_NOTICES = "officialNotices";	

	private static final String NOTICE_ID = "noticeId";
	private static final String NOTICE_TITLE = "noticeTitle";
	private static final String NOTICE_CONTENT = "noticeContent";
	private static final String NOTICE_CREATE_TIME = "createTime";
	private static final String NOTICE_VIEW_COUNT = "viewCount";
	private static final String NOTICE_IMAGE = "noticeImage";
	private static final String NOTICE_IMAGE_DIR = "imageDir";
	private static final String NOTICE_IMAGE_EXT = "ext";
	private static final String NOTICE_IMAGE_RATIO = "ratio";

	private static final String FEED_LIST = "feedList";
	private static final String FEED_ID = "feedId";
	private static final String FEED_TITLE = "feedTitle";
	private static final String FEED_CREATE_TIME = "createTime";
	private static final String FEED_VIEW_COUNT = "viewCount";
	private static final String FEED_KIND = "feedKind";
	private static final String FEED_CONTENT = "feedContent";
	private static final String FEED_IMAGE = "feedImage";	
		
	/**
	 * This stays null when the result code is not 1, or when content exists but has no feedList
	 * array. In those cases getFeeds returns null.
	 */
	private List<ImageInfo> feeds;	
	
	private Banner2 notice;
	private ImageInfo feed;
	
	private NoticeDao noticeDao;
	private CasualDao briefFeedDao;
	private FormalDao feedDao;	
	
	/**
	 * Follows the same rule as feeds, keyed on officialNotices.
	 */
	private List<Banner2> notices;

	private JSONArray noticeArray;
	private JSONArray feedArray;

	private JSONObject contentJson;
	
	public HomeNoticesFeedsResponse(String json) throws JSONException {
		this(json, true);
	}

	/** cache false (search results) leaves the forum tab's offline tables as its own lists wrote them. */
	public HomeNoticesFeedsResponse(String json, boolean cache) throws JSONException {
		super(json);
		System.out.println("JsonResp:" + json);
		// This is the upper bound on how many notices are kept. It is lowered to the array length
		// when that length is 2 or less, so 5 notices yield 2 and 1 notice yields 1.
		int countOfNotices = 2;

		if(1 == getResultCode()) {	
		    noticeDao = new NoticeDao(AppData.getInstance());
			if (cache) noticeDao.delete(null, null);
						
			contentJson = getContent();
			// A missing content object is replaced by an empty one with empty lists. The getters
			// then return empty lists instead of null, and the lookups below find no arrays.
			if (null == contentJson) {
				contentJson = new JSONObject();
				notices = new ArrayList<Banner2>();
				setFeeds(new ArrayList<ImageInfo>());
			}
			noticeArray = contentJson.optJSONArray(OFFICIAL_NOTICES);
			if(null != noticeArray) {
				notices = new ArrayList<Banner2>();
				if(noticeArray.length()<=2)
				   countOfNotices = noticeArray.length();
				for(int i=0;i<countOfNotices;i++) {
				    notice = new Banner2();
					JSONObject noticeJson = noticeArray.optJSONObject(i);
					notice.setIndex(noticeJson.optInt(NOTICE_ID));
					notice.setTitle(noticeJson.optString(NOTICE_TITLE));
					notice.setTarget(noticeJson.optString(NOTICE_CONTENT));
					notice.setCover(noticeJson.optString(NOTICE_CREATE_TIME));
					notice.setBadge(noticeJson.optString(NOTICE_VIEW_COUNT));
					
					JSONObject image = noticeJson.optJSONObject(NOTICE_IMAGE);
					if(null != image) {
						notice.setHost(image.optString(NOTICE_IMAGE_DIR));
						notice.setPath(image.optString(NOTICE_IMAGE_EXT));
						notice.setPosition(image.optInt(NOTICE_IMAGE_RATIO));
					}
					this.notices.add(notice);
					if (cache) noticeDao.insert(notice);
				}					
			}
			
			feedArray = contentJson.optJSONArray(FEED_LIST);
			
			briefFeedDao = new CasualDao(AppData.getInstance());
			feedDao = new FormalDao(AppData.getInstance());
			// The table choice rests on the first element only. For feeds [{feedKind}, {no
			// feedKind}], the FormalDao table is cleared, but the second item still goes to
			// CasualDao without that table being cleared first. An empty or missing feedList
			// clears neither table.
			if(cache && null != feedArray && feedArray.length()>0 && feedArray.optJSONObject(0).has(FEED_KIND))
			   feedDao.delete(null, null);
			else if(cache && null != feedArray && feedArray.length()>0 && !feedArray.optJSONObject(0).has(FEED_KIND))
			   briefFeedDao.delete(null, null);
				
			if(null != feedArray) {
				setFeeds(new ArrayList<ImageInfo>());
				for(int j=0;j<feedArray.length();j++){
					feed = new ImageInfo();
					JSONObject feedJson = feedArray.optJSONObject(j);
					feed.setId(feedJson.optInt(FEED_ID));
					feed.setName(feedJson.optString(FEED_TITLE));
					feed.setThumb(feedJson.optString(FEED_VIEW_COUNT));// view count
					// createTime is kept through setUrl and the image ratio through setHeight, so
					// readers must use those getters for these values.
					feed.setUrl(feedJson.optString(FEED_CREATE_TIME));
					feed.setCaption(feedJson.optString(FEED_CONTENT));
					
					JSONObject image = feedJson.optJSONObject(FEED_IMAGE);
					if(null != image) {
						feed.setTag(image.optString(FEED_IMAGE_DIR));
						feed.setExtension(image.optString(FEED_IMAGE_EXT));
						feed.setHeight(image.optInt(FEED_IMAGE_RATIO));// ratio
					}
					
					// feedKind is stored through setWidth only for entries that have the key; the
					// other entries keep ImageInfo's default width.
					if(feedJson.has("feedKind")){
						feed.setWidth(feedJson.optInt("feedKind"));
						if (cache) feedDao.insertFormal(feed);
					}
					else if (cache) {
						briefFeedDao.insertCasual(feed);
					}
					feeds.add(feed);

				}
			}						
		}				
	}	
	
	
	public List<Banner2> getNotices() {		
		return this.notices;
	}

    public List<ImageInfo> getFeeds() {
    	return feeds;
    }
    
    public void setFeeds(List<ImageInfo> feeds) {
    	this.feeds = feeds;
    }
}
