package cn.talvirix.sse309.hdd.db.schema;

/**
 * @desc 用户表
 */
public class UserColumns
{
	/**用户ID */
	public static final String userId = "userId";
	/**username */
	public static final String username = "username";
	/**用户头像*/
	public static final String userImage = "userImage";
}
