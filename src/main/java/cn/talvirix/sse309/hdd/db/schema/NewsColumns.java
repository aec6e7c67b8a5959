package cn.talvirix.sse309.hdd.db.schema;

/**@desc 百科新闻*/
public class NewsColumns
{
	/**百科新闻ID*/
	public static final String newsId = "news_id";
	/**百科新闻标题*/
	public static final String newsTitle = "news_title";
	/**百科新闻图片*/
	public static final String newsImage = "news_image";
	/**百科新闻内容*/
	public static final String newsContent = "news_content";
	/**创建时间*/
	public static final String createTime = "create_time";
	/**浏览次数*/
	public static final String viewCount = "view_count";
	/**百科新闻html*/
	public static final String newsHtml = "news_html";
	/**百科新闻分享地址*/
	public static final String shareUrl = "share_url";
	/**是否被收藏过*/
	public static final String isCollected = "is_collected";	
}
