/*
 * Builds a list of News from the ydlNews array in a successful reply's content. Each array element
 * becomes one News in array order; for any other result code getNewsList() returns null.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.News;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListResponse extends JsonObjectResult{

		public static final String NEWS_LIST_KEY = "ydlNews";
		public static final String NEWS_ID_KEY = "newsId";
		public static final String TITLE_KEY = "title";
		public static final String CONTENT_KEY = "content";
		public static final String CREATE_TIME_KEY = "createTime";
		public static final String IMAGE_DIR_KEY = "imageDir";
		public static final String EXT_KEY = "ext";
		
		private ImageRef image;
		private JSONObject extraJson;
		private JSONObject rootJson;
		private JSONArray newsArray;
		private JSONObject newsJson;
		private List<News> newsList;
		private News news;
		
		public NewsListResponse(String jsonResp)
				throws JSONException {
			super(jsonResp);
			
			if(1 == getResultCode())
			{
				// A null content is replaced by an empty JSONObject, so the lookup below yields
				// null and the constructor leaves an empty list instead of failing.
				rootJson = null == getContent() ? new JSONObject() : getContent();
					
				newsArray = rootJson.optJSONArray(NEWS_LIST_KEY);
				newsList = new ArrayList<News>();
				if(null != newsArray)
				{
					
					for(int i = 0; i<newsArray.length();i++)
					{
						// newsJson and news are fields reused as loop cursors; after the loop they
						// hold the last element.
						newsJson = newsArray.optJSONObject(i);
						news = new News();
						
						// newsId, title, content and createTime go to setProgress, setLeader,
						// setObjective and setOwner.
						news.setProgress(newsJson.optInt(NEWS_ID_KEY));
						news.setLeader(newsJson.optString(TITLE_KEY));
						news.setObjective(newsJson.optString(CONTENT_KEY));
						news.setOwner(newsJson.optString(CREATE_TIME_KEY));
						
						newsList.add(news);
					}
				}
				
			}
			
		}

		public List<News> getNewsList() {
			return newsList;
		}

		public void setNewsList(List<News> newsList) {
			this.newsList = newsList;
		}


		

		
		
}
