package cn.talvirix.sse309.hdd.db.schema;

/**@desc 图文公开信息表
 */
public interface FormalFeedColumns
{
	/**公开信息ID*/
	public static final String feedId = "feed_id";
	/**公开信息标题*/
	public static final String feedTitle = "feed_title";
	/**创建时间*/
	public static final String createTime = "create_time";
	/**浏览次数*/
	public static final String viewCount = "view_count";
	/**公开信息内容*/
	public static final String feedContent = "feed_content";
	/**公开信息图片目录*/
	public static final String feedImage = "feed_image";
	/**公开信息对应图片的格式.*/
	public static final String ext = "ext";
	/**公开信息对应图片的长宽比.*/
	public static final String ratio = "ratio";
	/**公开信息类别*/
	public static final String feedKind = "feed_kind";
}
