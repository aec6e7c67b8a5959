package cn.talvirix.sse309.hdd.db.schema;

/**@desc 图文开放广播表 */
public interface CasualFeedColumns
{
	/** 广播消息ID */
	public static final String feedId = "feed_id";
	/**广播消息标题*/
	public static final String feedTitle = "feed_title";
	/**创建时间*/
	public static final String createTime = "create_time";
	/**浏览次数*/
	public static final String viewCount = "view_count";
	/**广播消息内容*/
	public static final String feedContent = "feed_content";
	/**广播消息图片文件夹*/
	public static final String feedImage = "feed_image";
	/**广播消息图片后缀*/
	public static final String ext = "ext";
	/**广播消息图片长宽比例*/
	public static final String ratio = "ratio";
}
