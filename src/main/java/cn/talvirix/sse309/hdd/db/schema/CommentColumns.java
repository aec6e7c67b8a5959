package cn.talvirix.sse309.hdd.db.schema;

/**@desc 用户评论 */
public class CommentColumns
{
	/**内容ID*/
	public static final String feedId = "feed_id";
	/**内容标题*/
	public static final String feedTitle = "feed_title";
	/**内容类型*/
	public static final String commentType = "comment_type";
	/**评论对象内容*/
	public static final String commentContent = "comment_content";
	/**评论对象图片目录*/
	public static final String commentImageDir = "comment_image_dir";
	/**评论对象图片后缀.*/
	public static final String commentExt = "comment_ext";
	/**评论对象图片宽高比.*/
	public static final String commentRatio = "comment_ratio";
	/**评论对象图是否是头像*/
	public static final String commentIsPortrait = "comment_is_portrait";
	/**评论ID*/
	public static final String commentId = "comment_id";
	/**评论内容 */
	public static final String comment = "comment";
	/**评论时间*/
	public static final String commentTime = "comment_time";
}
