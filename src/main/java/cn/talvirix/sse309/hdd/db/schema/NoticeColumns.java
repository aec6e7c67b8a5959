package cn.talvirix.sse309.hdd.db.schema;

/**@desc 运营通知表
 */
public interface NoticeColumns
{
	/**运营通知ID*/
	public static final String noticeId = "notice_id";
	/**运营通知标题*/
	public static final String noticeTitle = "notice_title";
	/**浏览次数*/
	public static final String noticeViewCount = "notice_view_count";
	/**创建时间*/
	public static final String noticeCreateTime = "notice_create_time";
	/**运营通知内容*/
	public static final String noticeContent = "notice_content";
	/**运营通知图片目录*/
	public static final String imageDir = "image_dir";
	/**运营通知图片后缀*/
	public static final String imageExt = "image_ext";
	/**运营通知图片长宽比*/
	public static final String imageRatio = "image_ratio";	
}
