/*
 * Parses a successful notice-list reply into an unread count and a list of Notice objects, one per
 * element of noticeList in array order. A result code other than 1 or a null content reads
 * nothing, which leaves unreadNum at 0 and getNotices() returning null.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import cn.talvirix.sse309.hdd.model.Notice;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求通知列表返回信息解析类
 * 
 * 
 */
public class NoticeListResponse extends JsonObjectResult {

	public static final String NOTICE_ID_KEY = "noticeId";
	public static final String NOTICE_TYPE_KEY = "noticeType";
	public static final String NOTICE_CONTENT_KEY = "noticeContent";
	public static final String NOTICE_TIME_KEY = "noticeTime";
	public static final String CONTENT_ID_KEY = "contentId";
	public static final String TYPE_KEY = "type";
	public static final String UNREAD_NUM_KEY = "unreadNum";
	public static final String NOTICE_LIST_KEY = "noticeList";

	private int unreadNum;
	private JSONObject root;
	private JSONArray noticeArray;
	private List<Notice> notices;
	private Notice notice;
	private JSONObject noticeJson;

	public NoticeListResponse(String jsonResp) throws JSONException  {
		super(jsonResp);

		// 先验证是否成功获取数据
		if (1 == getResultCode()) {

			root = getContent();
			if (null != root) {

				// A missing unreadNum reads as 0, the same as a real count of zero.
				setUnreadNum(root.optInt(UNREAD_NUM_KEY));
				noticeArray = root.optJSONArray(NOTICE_LIST_KEY);
				
				// The list is created before the array check, so content without noticeList gives
				// an empty list rather than null.
				notices = new ArrayList<Notice>();


				if (null != noticeArray) {
					
					for (int i = 0; i < noticeArray.length(); i++) {
						// 解析每个notice对象
						notice = new Notice();
						noticeJson = noticeArray.optJSONObject(i);
						// noticeId goes to setType, noticeType to setCount, noticeContent to
						// setTitle, noticeTime to setContent, contentId to setStatus and type to
						// setUnreadCount.
						notice.setType(noticeJson.optInt(NOTICE_ID_KEY));
						notice.setCount(noticeJson.optInt(NOTICE_TYPE_KEY));
						notice.setTitle(noticeJson.optString(NOTICE_CONTENT_KEY));
						notice.setContent(noticeJson.optString(NOTICE_TIME_KEY));
						notice.setStatus(noticeJson.optInt(CONTENT_ID_KEY));
						notice.setUnreadCount(noticeJson.optInt(TYPE_KEY));
						notices.add(notice);
					}
				}
			}
		}

	}

	public int getUnreadNum() {
		return unreadNum;
	}

	public void setUnreadNum(int unreadNum) {
		this.unreadNum = unreadNum;
	}

	public List<Notice> getNotices() {
		return notices;
	}

	public void setNotices(List<Notice> notices) {
		this.notices = notices;
	}

}
