/*
 * Holds one system notice as its setters fill it, and maps a numeric notice type to the Chinese
 * heading shown for it.
 */
package cn.talvirix.sse309.hdd.model;

/** A system notice. */
public class Notice {

	/** notice id */
	private int type;
	/** notice type */
	private int count;
	/** content */
	private String title;
	/** time */
	private String content;
	/** content id */
	private int status;
	/** type */
	private int unreadCount;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * Several codes share one heading: 1 and 3 give 活动通知, 2 and 9 give 系统通知, 4 and 5 give 客户通知,
	 * and any code outside 1 to 11, including 0 or a negative value, falls through to the plain
	 * 通知.
	 */
	public static String getTypeName(int type) {
		switch (type) {
		case 1: case 3: return "活动通知";
		case 2: case 9: return "系统通知";
		case 4: case 5: return "客户通知";
		case 6: return "钱包通知";
		case 7: return "正经事通知";
		case 8: return "随便聊通知";
		case 10: return "项目通知";
		case 11: return "资讯通知";
		default: return "通知";
		}
	}
}
