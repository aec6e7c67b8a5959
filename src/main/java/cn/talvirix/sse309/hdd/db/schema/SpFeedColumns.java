package cn.talvirix.sse309.hdd.db.schema;

/**@desc 广播表
 */
public class SpFeedColumns
{
	/**广播消息ID*/
	public static final String feedId = "feed_id";
	/**广播消息内容*/
	public static final String content = "content";
	/**广播消息发布时间*/
	public static final String time = "time";
	/**发布者ID*/
	public static final String teacherId = "teacher_id";
	/**发布者姓名*/
	public static final String teacherName = "teacher_name";
	/**发布者头像*/
	public static final String portraitId = "portrait_id";
	/**图片ID列表*/
	public static final String imageIds = "image_ids";
	/**图片的宽度列表*/
	public static final String imageWidths = "image_widths";
	/**图片的高度列表*/
	public static final String imageHeights = "image_heights";
	/**班级ID*/
	public static final String classId = "class_id";
	/**班级名称*/
	public static final String className = "class_name";
	/**收藏数*/
	public static final String favor = "favor";
}
