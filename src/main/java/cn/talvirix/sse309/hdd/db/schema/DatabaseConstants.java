/*
 * Holds the SQL that creates each local cache table, the table names it uses, and the path of the
 * region database. Each create statement joins the column-name constants of one Columns class with
 * SQLite types. Every part is a static final String literal, so each statement is a compile-time
 * constant, and that is why it can name a table constant declared further down.
 */
package cn.talvirix.sse309.hdd.db.schema;

import cn.talvirix.sse309.hdd.database.RegionDatabase;

/**@desc 数据库schema*/
public class DatabaseConstants
{
	/**省市区地区表*/
	public static final String regionsTable = "ydl_regions";
	/**
	 * feed_id is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so two rows with the
	 * same id cannot both exist. IF NOT EXISTS makes a second run harmless, but it also leaves an
	 * older table with different columns unchanged.
	 */
	public static final String createSpFeedSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.spFeedTable
			+ "("
			+ SpFeedColumns.feedId + " INTEGER PRIMARY KEY,"
			+ SpFeedColumns.content + " TEXT,"
			+ SpFeedColumns.time + " INTEGER,"
			+ SpFeedColumns.teacherId + " INTEGER,"
			+ SpFeedColumns.teacherName + " TEXT,"
			+ SpFeedColumns.portraitId + " INTEGER,"
			+ SpFeedColumns.imageIds + " TEXT,"
			+ SpFeedColumns.imageWidths + " TEXT,"
			+ SpFeedColumns.imageHeights + " TEXT,"
			+ SpFeedColumns.classId + " TEXT,"
			+ SpFeedColumns.className + " TEXT,"
			+ SpFeedColumns.favor + " INTEGER"
			+ ");";
	/**
	 * Ad rows keyed by advertising_id. The type is stored as an integer, and the image and link
	 * are stored as text.
	 */
	public static final String createAdSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.adTable
			+ "("
			+ AdvertisingColumns.advertisingId + " INTEGER PRIMARY KEY,"
			+ AdvertisingColumns.advertisingType + " INTEGER,"
			+ AdvertisingColumns.advertisingImage + " TEXT,"
			+ AdvertisingColumns.advertisingImageLink + " TEXT"
			+ ");";
	/**
	 * SQLite has no boolean type, so is_collected holds the flag as an INTEGER. The view count is
	 * numeric here, while the creation time is kept as text.
	 */
	public static final String createNewsSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.newsTable			
			+ "("
			+ NewsColumns.newsId + " INTEGER PRIMARY KEY,"
			+ NewsColumns.newsTitle + " TEXT,"
			+ NewsColumns.newsImage + " TEXT,"
			+ NewsColumns.newsContent + " TEXT,"
			+ NewsColumns.createTime + " TEXT,"
			+ NewsColumns.viewCount + " INTEGER,"
			+ NewsColumns.newsHtml + " TEXT,"
			+ NewsColumns.shareUrl + " TEXT,"
			+ NewsColumns.isCollected + " INTEGER"
			+ ");";
	/**
	 * Column names come from ProjectColumns. There the collected flag is named isCollected, unlike
	 * the snake_case names of the other columns, so any query must use that exact spelling.
	 */
	public static final String createProjectSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.projectTable
			+ "("
			+ ProjectColumns.projectId + " INTEGER PRIMARY KEY,"
			+ ProjectColumns.projectType + " INTEGER,"
			+ ProjectColumns.projectName + " INTEGER,"
			+ ProjectColumns.projectPrice + " TEXT,"
			+ ProjectColumns.projectPriceUnit + " INTEGER,"
			+ ProjectColumns.projectLocation + " TEXT,"
			+ ProjectColumns.projectKeyword + " TEXT,"
			+ ProjectColumns.projectZone + " TEXT,"
			+ ProjectColumns.projectImage + " TEXT,"
			+ ProjectColumns.projectHtml + " TEXT,"
			+ ProjectColumns.completePrice + " TEXT,"
			+ ProjectColumns.recommendSalary + " TEXT,"
			+ ProjectColumns.dealSalary + " TEXT,"
			+ ProjectColumns.myBonus + " TEXT,"
			+ ProjectColumns.dealTime + " INTEGER,"
			+ ProjectColumns.salaryStandard + " INTEGER,"
			+ ProjectColumns.firstZoneId + " INTEGER,"
			+ ProjectColumns.secondZoneId + " INTEGER,"
			+ ProjectColumns.thirdZoneId + " INTEGER,"
			+ ProjectColumns.firstProductId + " INTEGER,"
			+ ProjectColumns.secondProductId + " INTEGER,"
			+ ProjectColumns.priceId + " INTEGER,"
			+ ProjectColumns.viewCount + " INTEGER,"
			+ ProjectColumns.shareUrl + " TEXT,"
			+ ProjectColumns.isCollected + " INTEGER"
			+ ");";
	/**
	 * Notice rows keyed by notice_id. image_dir, image_ext and image_ratio describe the attached
	 * picture.
	 */
	public static final String createNoticeSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.noticeTable
			+ "("
			+ NoticeColumns.noticeId + " INTEGER PRIMARY KEY,"
			+ NoticeColumns.noticeTitle + " TEXT,"
			+ NoticeColumns.noticeCreateTime + " TEXT,"
			+ NoticeColumns.noticeViewCount + " TEXT,"
			+ NoticeColumns.noticeContent + " TEXT,"
			+ NoticeColumns.imageDir + " TEXT,"
			+ NoticeColumns.imageExt + " TEXT,"
			+ NoticeColumns.imageRatio + " INTEGER"
			+ ");";
	/**
	 * Casual feed rows keyed by feed_id. The column names come from CasualFeedColumns and match
	 * those of FormalFeedColumns.
	 */
	public static final String createCasualSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.casualTable
			+ "("
			+ CasualFeedColumns.feedId + " INTEGER PRIMARY KEY,"
			+ CasualFeedColumns.feedTitle + " TEXT,"
			+ CasualFeedColumns.createTime + " TEXT,"
			+ CasualFeedColumns.viewCount + " TEXT,"
			+ CasualFeedColumns.feedContent + " TEXT,"
			+ CasualFeedColumns.feedImage + " TEXT,"
			+ CasualFeedColumns.ext + " TEXT,"
			+ CasualFeedColumns.ratio + " INTEGER"
			+ ");";
	/**
	 * Formal feed rows. feed_kind is the only column that the casual table lacks, and it is stored
	 * as an INTEGER code.
	 */
	public static final String createFormalSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.formalTable			
			+ "("
			+ FormalFeedColumns.feedId + " INTEGER PRIMARY KEY,"
			+ FormalFeedColumns.feedTitle + " TEXT,"
			+ FormalFeedColumns.createTime + " TEXT,"
			+ FormalFeedColumns.viewCount + " TEXT,"
			+ FormalFeedColumns.feedContent + " TEXT,"
			+ FormalFeedColumns.feedKind + " INTEGER,"
			+ FormalFeedColumns.feedImage + " TEXT,"
			+ FormalFeedColumns.ext + " TEXT,"
			+ FormalFeedColumns.ratio + " INTEGER"
			+ ");";
	/**
	 * Built from MyPublishCasualColumns, so it has exactly the same columns as
	 * createMyPublishCasualSql; only the table name differs.
	 */
	public static final String createMyPublishFormalSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.myPublishFormalTable
			+ "("
			+ MyPublishCasualColumns.feedId + " INTEGER PRIMARY KEY,"
			+ MyPublishCasualColumns.feedType + " INTEGER,"
			+ MyPublishCasualColumns.feedTitle + " TEXT,"
			+ MyPublishCasualColumns.createTime + " TEXT,"
			+ MyPublishCasualColumns.viewCount + " INTEGER,"
			+ MyPublishCasualColumns.feedContent + " TEXT,"
			+ MyPublishCasualColumns.imageDir + " TEXT,"
			+ MyPublishCasualColumns.ext + " TEXT,"
			+ MyPublishCasualColumns.ratio + " TEXT"
			+ ");";
	public static final String createMyPublishCasualSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.myPublishCasualTable
			+ "("
			+ MyPublishCasualColumns.feedId + " INTEGER PRIMARY KEY,"
			+ MyPublishCasualColumns.feedType + " INTEGER,"
			+ MyPublishCasualColumns.feedTitle + " TEXT,"
			+ MyPublishCasualColumns.createTime + " TEXT,"
			+ MyPublishCasualColumns.viewCount + " INTEGER,"
			+ MyPublishCasualColumns.feedContent + " TEXT,"
			+ MyPublishCasualColumns.imageDir + " TEXT,"
			+ MyPublishCasualColumns.ext + " TEXT,"
			+ MyPublishCasualColumns.ratio + " TEXT"
			+ ");";
	/**
	 * content_id is separate from the collection_id key, so the same content may appear in several
	 * collection rows.
	 */
	public static final String createMyCollectionSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.myCollectionTable
			+ "("
			+ CollectionColumns.collectionId + " INTEGER PRIMARY KEY,"
			+ CollectionColumns.type + " INTEGER,"
			+ CollectionColumns.title + " TEXT,"
			+ CollectionColumns.contentId + " INTEGER,"
			+ CollectionColumns.imageDir + " TEXT,"
			+ CollectionColumns.ext + " TEXT,"
			+ CollectionColumns.ratio + " TEXT,"
			+ CollectionColumns.isPortrait + " INTEGER,"
			+ CollectionColumns.collectionTime + " TEXT"
			+ ");";
	/**
	 * The key is comment_id, not the first column, so feed_id may repeat across many comments.
	 */
	public static final String createMyCommentSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.myCommentTable
			+ "("
			+ CommentColumns.feedId + " INTEGER,"
			+ CommentColumns.commentType + " INTEGER,"
			+ CommentColumns.feedTitle + " TEXT,"
			+ CommentColumns.commentContent + " TEXT,"
			+ CommentColumns.commentImageDir + " TEXT,"
			+ CommentColumns.commentExt + " TEXT,"
			+ CommentColumns.commentRatio + " TEXT,"
			+ CommentColumns.commentIsPortrait + " INTEGER,"
			+ CommentColumns.commentId + " INTEGER PRIMARY KEY,"
			+ CommentColumns.comment + " TEXT,"
			+ CommentColumns.commentTime + " TEXT"
			+ ");";
	/**
	 * Friend rows use the camelCase names from UserColumns (userId, username, userImage) as their
	 * column names.
	 */
	public static final String createMyFriendsSql = "CREATE TABLE IF NOT EXISTS "
			+ DatabaseConstants.myFriendsTable
			+ "("
			+ UserColumns.userId + " INTEGER PRIMARY KEY,"
			+ UserColumns.username + " TEXT,"
			+ UserColumns.userImage + " TEXT"
			+ ");";
	/**
	 * Table names read by the create statements above. Changing one makes its statement create a
	 * new, empty table under the new name.
	 */
	public static final String spFeedTable = "sp_feed";
	public static final String adTable = "ydl_ad";
	public static final String newsTable = "ydl_news";
	public static final String projectTable = "ydl_project";
	public static final String noticeTable = "ydl_notice";
	public static final String formalTable = "ydl_formal";
	public static final String casualTable = "ydl_casual";
	public static final String myPublishFormalTable = "ydl_my_publish_formal";
	public static final String myPublishCasualTable = "ydl_my_publish_casual";
	public static final String myCollectionTable = "ydl_my_collection";
	public static final String myCommentTable = "ydl_my_comment";
	public static final String myFriendsTable = "ydl_my_friends";
	
	/**省市区地区数据库路径*/
	public static final String databasePath = RegionDatabase.DB_PATH+"/"+"ydl_regions.db";
}
