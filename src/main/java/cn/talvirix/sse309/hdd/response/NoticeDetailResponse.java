/*
 * Reads a notice's HTML and view count from a reply. On result code 1 it creates an Option with
 * the HTML as its label and the count as its value; the Option keeps its defaults when content is
 * missing. Otherwise getNotice returns null.
 */
package cn.talvirix.sse309.hdd.response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.Option;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class NoticeDetailResponse extends JsonObjectResult {
	private static final String NOTICE_HTML = "noticeHtml";
	private static final String VIEW_COUNT = "viewCount";				
	
	
	private Option  notice;
	private JSONObject contentJson;
	
	public NoticeDetailResponse(String content) throws JSONException {
		super(content);
		
		if(1 == getResultCode()) {
			contentJson = getContent();		
			notice = new Option();
			if(contentJson != null) {
				notice.setLabel(contentJson.optString(NOTICE_HTML));
				notice.setValue(contentJson.optInt(VIEW_COUNT));
			}
		}
	}
	
	public Option getNotice() {
		return this.notice;		
	}
}
