/*
 * Owns the app's local SQLite database file, creating its eleven tables on first open and
 * rebuilding them on a version change. A single process-wide instance is handed out by getInstance
 * and shared by the DAOs, which take their SQLiteDatabase from it. releaseInstance closes that
 * handle and clears the singleton, so the next getInstance builds a new helper. The public
 * table-name constants are what the DAOs pass to insert, query and delete, and the column names in
 * onCreate must match the strings their mappers use.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	

	/**
	 * Lazily created singleton: null until the first getInstance call, and null again after
	 * releaseInstance.
	 */
	private static DbHelper instance;	
	
	/**
	 * File name of the database in the app's databases directory. Changing it starts a new, empty
	 * database and leaves the old file in place.
	 */
	private static final String DB_NAME = "ydl.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open of an existing
	 * database, which here drops every table and all stored rows. Lowering it makes the open fail,
	 * since the default onDowngrade throws.
	 */
	private static final int DB_VERSION = 2;
	
	/**
	 * Table names used by the DAOs. onCreate and onUpgrade read these same constants, so a table
	 * is renamed by changing only its constant.
	 */
	public static final String AD_TABLE = "ydl_ad";
	public static final String NEWS_TABLE = "ydl_news";
	public static final String PROJECT_TABLE = "ydl_project";
	public static final String NOTICE_TABLE = "ydl_notice";
	public static final String CASUAL_TABLE = "ydl_casual";
	public static final String FORMAL_TABLE = "ydl_formal";
	public static final String MY_PUBLISH_FORMAL_TABLE = "ydl_my_publish_formal";
	public static final String MY_PUBLISH_CASUAL_TABLE = "ydl_my_publish_casual";
	public static final String MY_COLLECTION_TABLE = "ydl_my_collection";
	public static final String MY_COMMENT_TABLE = "ydl_my_comment";
	public static final String MY_FRIENDS_TABLE = "ydl_my_friends";
	
	/**
	 * Public as well as reachable through getInstance. Each direct construction makes a separate
	 * helper with its own connection to the same file.
	 */
	public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Runs only when the database file does not yet exist, and again from onUpgrade after the
	 * drops. IF NOT EXISTS keeps each statement harmless if a table is already there. The mappers
	 * read these column names back through getColumnIndex, so renaming a column here means
	 * renaming it in the matching mapper.
	 */
	@Override
    public void onCreate(SQLiteDatabase db) {
            // advetising_image is spelled the same way in AdMapper, and the two must stay
            // identical.
            String sqlAd = "CREATE TABLE IF NOT EXISTS " + AD_TABLE +
            			"(" + 
            			"advertising_id INTEGER PRIMARY KEY," + //广告ID
            			"advertising_type INTEGER," + //广告类型
            			"advetising_image TEXT," + //广告图片
            			"advertising_image_link TEXT" + //广告链接
            			");";
            db.execSQL(sqlAd);
            
            String sqlNews = "CREATE TABLE IF NOT EXISTS " + NEWS_TABLE +
            			"(" + 
            			"news_id INTEGER PRIMARY KEY," + //新闻ID
            			"news_title TEXT," + //新闻标题
            			"news_image TEXT," + //新闻首图
            			"news_content TEXT," + //新闻简介
            			"create_time TEXT," + //创建时间
            			"view_count INTEGER," + //查看数量
            			"news_html TEXT," + //新闻HTML
            			"share_url TEXT," + //新闻分享
            			"is_collected INTEGER" + //是否收藏
            			");";
            db.execSQL(sqlNews);
            
            // This table names its flag isCollected, while the news table uses is_collected.
            // Queries against each table must use that table's spelling.
            String sqlProject = "CREATE TABLE IF NOT EXISTS " + PROJECT_TABLE +
        			"(" + 
        			"project_id INTEGER PRIMARY KEY," + //项目ID
        			"project_type INTEGER," + //项目形式
        			"project_name INTEGER," + //项目名称
        			"project_price TEXT," + //项目单价
        			"project_price_unit INTEGER," + //单价单位
        			"project_location TEXT," + //项目地址
        			"project_keyword TEXT," + //项目关键词
        			"project_zone TEXT," + //项目区域
        			"project_image TEXT," + //项目图片
    				"project_html TEXT," + //项目HTML
        			"complete_price TEXT," + //项目完成酬劳数
        			"recommend_salary TEXT," + //项目推荐价格报价
        			"deal_salary TEXT," + //交易酬劳
        			"my_bonus TEXT," + //我的奖金
        			"deal_time INTEGER," + //成交时间
    				"salary_standard INTEGER," + //赏金标准
    				"first_zone_id INTEGER," + //一级区域ID
    				"second_zone_id INTEGER," + //二级区域ID
    				"third_zone_id INTEGER," + //三级区域ID
    				"first_product_id INTEGER," + //一级产品ID
    				"second_product_id INTEGER," + //二级产品ID
    				"price_id INTEGER," + //报价标准ID
    				"view_count INTEGER," + //被浏览次数
    				"share_url TEXT," + //分享链接
    				"isCollected INTEGER" + //是否收藏
        			");";
            db.execSQL(sqlProject);
            
            String sqlNotice = "CREATE TABLE IF NOT EXISTS " + NOTICE_TABLE +
            			"(" + 
						"notice_id INTEGER PRIMARY KEY," + //公示、便民指南的ID
						"notice_title TEXT," + //公示、便民指南的标题
						"notice_create_time TEXT," + //创建时间
						"notice_view_count TEXT," + //被阅读数
						"notice_content TEXT," + //文章内容
						"image_dir TEXT," + //图片目录
						"image_ext TEXT," + //图片扩展名
						"image_ratio INTEGER" + //图片比例
            			");";
            db.execSQL(sqlNotice);
            
            // Same layout as the formal table without feed_kind. CasualMapper and FormalMapper
            // write exactly these column names.
            String sqlCasual = "CREATE TABLE IF NOT EXISTS " + CASUAL_TABLE +
        			"(" + 
					"feed_id INTEGER PRIMARY KEY," + //Feed的ID
					"feed_title TEXT," + //Feed的标题
					"create_time TEXT," + //创建时间
					"view_count TEXT," + //被阅读数
					"feed_content TEXT," + //文字内容
					"feed_image TEXT," + //图片字符串
					"ext TEXT," + //图片扩展名
					"ratio INTEGER" + //图片的比例
					");";
			db.execSQL(sqlCasual);
			
			String sqlFormal = "CREATE TABLE IF NOT EXISTS " + FORMAL_TABLE +
					"(" + 
					"feed_id INTEGER PRIMARY KEY," + //Feed的ID
					"feed_title TEXT," + //Feed的标题
					"create_time TEXT," + //创建时间
					"view_count TEXT," + //被阅读数
					"feed_content TEXT," + //文字内容
					"feed_kind INTEGER," + //feed的种类
					"feed_image TEXT," + //图片字符串
					"ext TEXT," + //图片扩展名
					"ratio INTEGER" + //图片的比例
					");";
			db.execSQL(sqlFormal);
			
			// The two publish tables share one layout and differ only in name.
			String sqlMyPublishFormal = "CREATE TABLE IF NOT EXISTS " + MY_PUBLISH_FORMAL_TABLE +
					"(" + 
					"feed_id INTEGER PRIMARY KEY," + //Feed的ID
					"feed_type INTEGER," + //feed的种类
					"feed_title TEXT," + //Feed的标题
					"create_time TEXT," + //创建时间
					"view_count INTEGER," + //被阅读数
					"feed_content TEXT," + //文字内容
					"image_dir TEXT," + //图片的目录
					"ext TEXT," + //图片扩展名
					"ratio TEXT" + //图片的比例
					");";
			db.execSQL(sqlMyPublishFormal);
			
			String sqlMyPublishCasual = "CREATE TABLE IF NOT EXISTS " + MY_PUBLISH_CASUAL_TABLE +
					"(" + 
					"feed_id INTEGER PRIMARY KEY," + //Feed的ID
					"feed_type INTEGER," + //feed的种类
					"feed_title TEXT," + //Feed的标题
					"create_time TEXT," + //创建时间
					"view_count INTEGER," + //被阅读数
					"feed_content TEXT," + //文字内容
					"image_dir TEXT," + //图片的目录
					"ext TEXT," + //图片扩展名
					"ratio TEXT" + //图片的比例
					");";
			db.execSQL(sqlMyPublishCasual);
			
			String sqlMyCollection = "CREATE TABLE IF NOT EXISTS " + MY_COLLECTION_TABLE +
					"(" + 
					"collection_id INTEGER PRIMARY KEY," + //收藏的ID
					"type INTEGER," + //收藏的种类
					"title TEXT," + //标题
					"content_id INTEGER," + //内容的ID
					"image_dir TEXT," + //图片的目录
					"ext TEXT," + //图片扩展名
					"ratio TEXT," + //图片的比例
					"is_portrait INTEGER," + //是否为头像
					"collection_time TEXT" + //收藏时间
					");";
			db.execSQL(sqlMyCollection);
			
			// Unlike the other tables, the primary key is not the first column. comment_id
			// identifies a row, and feed_id may repeat across comments on the same feed.
			String sqlMyComment = "CREATE TABLE IF NOT EXISTS " + MY_COMMENT_TABLE +
					"(" + 
					"feed_id INTEGER," + //评论的Feed的ID
					"comment_type INTEGER," + //评论的Feed的种类
					"feed_title TEXT," + //评论的Feed的标题
					"comment_content TEXT," + //评论的Feed的文字内容
					"comment_image_dir TEXT," + //评论的Feed的图片的目录
					"comment_ext TEXT," + //评论的Feed的图片扩展名
					"comment_ratio TEXT," + //评论的Feed的图片的比例
					"comment_is_portrait INTEGER," + //评论的Feed的图片是否是头像
					"comment_id INTEGER PRIMARY KEY," + //评论的ID
					"comment TEXT," + //评论的标题
					"comment_time TEXT" + //评论的时间
					");";
			db.execSQL(sqlMyComment);
			
			// userId is the key FriendDao.findById matches, and FriendMapper reads these three
			// column names.
			String sqlMyFriends = "CREATE TABLE IF NOT EXISTS " + MY_FRIENDS_TABLE +
					"(" + 
					"userId INTEGER PRIMARY KEY," + //好友的用户ID
					"username TEXT," + //好友的用户名
					"userImage TEXT" + //好友的用户头像链接
					");";
			db.execSQL(sqlMyFriends);
    }
    
	/**
	 * 获取实例
	 * @param context 上下文环境
	 * @return 该类的唯一实例
	 */
    public static DbHelper getInstance(Context context) {
        // Double-checked locking: the unsynchronized test skips the lock once the instance exists,
        // and the second test inside the lock stops two threads from both constructing it. Only
        // the first call's context reaches the helper; later contexts are ignored until
        // releaseInstance clears the instance.
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Discards every table and its rows rather than migrating, then rebuilds the empty schema
     * through onCreate. Any table added to onCreate needs a matching drop here, or IF NOT EXISTS
     * keeps its old layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("CityProvider Upgrading database from version " +
                oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + AD_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + NEWS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PROJECT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + NOTICE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CASUAL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FORMAL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MY_PUBLISH_FORMAL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MY_PUBLISH_CASUAL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MY_COLLECTION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MY_COMMENT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MY_FRIENDS_TABLE);
        onCreate(db);
    }
    
    /**
	 * 消除实例, Database Helper关闭的时候调用
	 */
    public static void releaseInstance() {
        // Does nothing when no instance exists, so calling it twice is harmless.
        if (instance != null) {
        	try {
        		// getWritableDatabase returns the helper's cached handle, which is the same object
        		// the DAOs stored in their constructors, so those DAOs must not be used after this
        		// call.
        		instance.getWritableDatabase().close();
        	} catch (Exception ex) {
        		ex.printStackTrace();
        	}
            // The instance is cleared even if closing failed, so the next getInstance builds a
            // fresh helper.
            instance = null;
        }
    }

	
}
