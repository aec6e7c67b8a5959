/*
 * Parses a collection-list reply into Activity2 objects and replaces the local CollectionDao cache
 * with the same entries. This work happens only for result code 1 with a content object; otherwise
 * collections stays null and the cache is untouched. Each entry is added to the returned list and
 * then written to the database in array order, so the list and the cache match entry for entry.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.CollectionDao;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class CollectionListResult extends JsonObjectResult{
	
	private JSONObject contentJson;
	private JSONArray collectionArray;
	private List<Activity2> collections;
	CollectionDao collectionDb;
	private Activity2 collection;
	private JSONObject item;
	private JSONObject contentImage;
	public static final String KEY_COLLECTION_ID="collectionId";
	public static final String KEY_TYPE="type";
	public static final String KEY_TITLE="title";
	public static final String KEY_CONTENT_ID="contentId";
	public static final String KEY_IMAGE_DIR="imageDir";
	public static final String KEY_EXT="ext";
	public static final String KEY_RATIO="ratio";
	public static final String KEY_IS_PORTRAIT="isPortrait";
	public static final String KEY_COLLECTION_TIME="collectionTime";
	public static final String KEY_CONTENT_IMAGE="contentImage";
	public static final String KEY_COLLECTION_LIST="collectionList";
	
	
	public List<Activity2> getCollections() {
		return collections;
	}


	public void setCollections(List<Activity2> collections) {
		this.collections = collections;
	}


	public CollectionListResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			contentJson = getContent();
			
			if(null != contentJson) {
				collectionArray = contentJson.optJSONArray(KEY_COLLECTION_LIST);
				collections = new ArrayList<Activity2>();
				// Without a collectionList array the cache is neither cleared nor rewritten, so
				// earlier rows survive and the returned list is empty.
				if(null != collectionArray) {
					collectionDb = new CollectionDao(AppData.getInstance());
					// 清空本地缓存后重新写入
					collectionDb.delete(null, null);
					for(int i=0; i<collectionArray.length(); i++) {
						collection = new Activity2();
						item = collectionArray.optJSONObject(i);
						// Keys map to Activity2 setters by position, not by name: collectionId to
						// setActivityId, type to setRank, contentId to setKind, title to
						// setDescription, isPortrait to setCount and collectionTime to setRemark.
						collection.setActivityId(item.optInt(KEY_COLLECTION_ID));
						collection.setRank(item.optInt(KEY_TYPE));
						collection.setKind(item.optInt(KEY_CONTENT_ID));
						collection.setDescription(item.optString(KEY_TITLE));
						collection.setCount(item.optInt(KEY_IS_PORTRAIT));
						collection.setRemark(item.optString(KEY_COLLECTION_TIME));
						contentImage = item.optJSONObject(KEY_CONTENT_IMAGE);
						// Entries without contentImage skip the three image setters, so email,
						// website and contact keep the values Activity2 starts with.
						if(null != contentImage) {
							collection.setEmail(contentImage.optString(KEY_IMAGE_DIR));
							collection.setWebsite(contentImage.optString(KEY_EXT));
							collection.setContact(contentImage.optString(KEY_RATIO));
						}
						collections.add(collection);
						
						collectionDb.insertCollection(collection);
					}
				}
			}
			
		}
		
	}
}
