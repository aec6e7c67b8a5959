package cn.talvirix.sse309.hdd.db.schema;

/**@desc 用户发布的信息表 */
public class MyPublishCasualColumns
{
	/**信息ID*/
	public static final String feedId = "feed_id";
	/**信息标题*/
	public static final String feedTitle = "feed_title";
	/**创建时间*/
	public static final String createTime = "create_time";
	/**浏览次数*/
	public static final String viewCount = "view_count";
	/**信息类别*/
	public static final String feedType = "feed_type";
	/**信息内容*/
	public static final String feedContent = "feed_content";
	/**信息图片目录*/
	public static final String imageDir = "image_dir";
	/**信息图片后缀*/
	public static final String ext = "ext";
	/**信息图片长宽比*/
	public static final String ratio = "ratio";
}
