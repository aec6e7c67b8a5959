/*
 * Data holder for one broadcast message: its id, content, publish time, publisher name, avatar and
 * portrait id, class, tags, notes, remark, image lists, and the favorite and comment counts. Most
 * field names match the sp_feed columns in SpFeedColumns. There is no teacherId here, and avatar,
 * note, tags, remark and count have no column in that table. The time is a String here, while the
 * sp_feed time column is INTEGER.
 */
package cn.talvirix.sse309.hdd.model;

/**@desc 广播*/
public class FeedInfo
{
	/**广播消息ID*/
	private int feedId;
	/**广播消息内容*/
	private String content;
	/**广播消息发布时间*/
	private String time;
	/**发布者姓名*/
	private String teacherName;
	/**发布者头像url*/
	private String teacherAvatar;
	/**发布者头像id*/
	private int portraitId;
	/**事件的注释信息*/
	private String note;
	/**事件的相关标签*/
	private String tags;
	/**相关的班级名称ID*/
	private String classId;
	/**相关的班级名称列表*/
	private String className;
	/**发布者备注*/
	private String remark;
	/**图片ID列表*/
	private String imageIds;
	/**图片的宽度列表*/
	private String imageWidths;
	/**图片的高度列表*/
	private String imageHeights;
	/**收藏数*/
	private int favor;
	/**评论数*/
	private int count;
	
	/**获取评论数*/
	public int getCount() {
		// count holds the number of comments and is separate from favor, the number of favorites.
		return count;
	}
	/**设置评论数*/
	public void setCount(int count) {
		this.count = count;
	}
	/**设置内容*/
	public void setContent(String content)
	{
		this.content = content;
	}
	/**获取广播消息ID*/
	public int getFeedId()
	{
		return feedId;
	}
	/**设置广播消息ID*/
	public void setFeedId(int feedId)
	{
		this.feedId = feedId;
	}
	/**获取广播消息内容*/
	public String getContent()
	{
		return content;
	}
	/**设置发布时间*/
	public void setTime(String time)
	{
		this.time = time;
	}
	/**得到广播消息发布时间*/
	public String getTime()
	{
		return time;
	}
	/**设置教师名称*/
	public void setTeacherName(String teacherName)
	{
		this.teacherName = teacherName;
	}
	/**设置收藏数*/
	public void setFavor(int favor)
	{
		this.favor = favor;
	}
	/**获取教师名称*/
	public String getTeacherName()
	{
		return teacherName;
	}
	/**设置图片宽度*/
	public void setImageWidths(String imageWidths)
	{
		this.imageWidths = imageWidths;
	}
	/**设置头像id*/
	public void setPortraitId(int portraitId)
	{
		this.portraitId = portraitId;
	}
	/**设置图片高度*/
	public void setImageHeights(String imageHeights)
	{
		this.imageHeights = imageHeights;
	}
	/**得到收藏数*/
	public int getFavor()
	{
		return favor;
	}
	/**设置班级id*/
	public void setClassId(String classId)
	{
		this.classId = classId;
	}
	/**得到图片宽度*/
	public String getImageWidths()
	{
		return imageWidths;
	}
	/**设置班级名称*/
	public void setClassName(String className)
	{
		this.className = className;
	}
	/**得到头像ID*/
	public int getPortraitId()
	{
		return portraitId;
	}
	/**设置教师头像*/
	public void setTeacherAvatar(String teacherAvatar)
	{
		this.teacherAvatar = teacherAvatar;
	}
	/**得到图片高度*/
	public String getImageHeights()
	{
		return imageHeights;
	}
	/**设置标签*/
	public void setTags(String tags)
	{
		this.tags = tags;
		
	}
	/**得到班级ID*/
	public String getClassId()
	{
		return classId;
	}
	/**设置注释*/
	public void setNote(String note)
	{
		this.note = note;
		
	}
	/**得到班级名称*/
	public String getClassName()
	{
		return className;
	}
	
	/**
	 * remark is kept apart from note and tags, and each setter writes only its own field.
	 */
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	/**得到教师头像*/
	public String getTeacherAvatar()
	{
		return teacherAvatar;
	}
	/**
	 * Image ids, widths and heights are each held as one string. This class does not split or
	 * compare them, so the caller must keep their entries in the same order and count.
	 */
	public void setImageIds(String imageIds)
	{
		this.imageIds = imageIds;
	}
	/**得到标签*/
	public String getTags()
	{
		return tags;
	}
	/**得到注释*/
	public String getNote()
	{
		return note;
	}
	/**得到备注*/
	public String getRemark()
	{
		return remark;
	}
	/**得到图片ID*/
	public String getImageIds()
	{
		return imageIds;
	}
	
	
	
}
