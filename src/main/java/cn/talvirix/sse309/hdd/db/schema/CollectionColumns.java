package cn.talvirix.sse309.hdd.db.schema;

/**@desc 用户收藏 */
public class CollectionColumns
{
	/**收藏ID*/
	public static final String collectionId = "collection_id";
	/**收藏类型*/
	public static final String type = "type";
	/**收藏标题*/
	public static final String title = "title";
	/**内容ID*/
	public static final String contentId = "content_id";
	/**收藏图片目录*/
	public static final String imageDir = "image_dir";
	/**收藏图片后缀*/
	public static final String ext = "ext";
	/**收藏图片宽高比*/
	public static final String ratio = "ratio";
	/**收藏是否是头像*/
	public static final String isPortrait = "is_portrait";
	/**收藏时间*/
	public static final String collectionTime = "collection_time";
}
