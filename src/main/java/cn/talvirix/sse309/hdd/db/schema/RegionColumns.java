package cn.talvirix.sse309.hdd.db.schema;

/**@desc 地区信息统一管理定义接口*/
public interface RegionColumns
{
	/**地区ID*/
	public static final String regionId = "id";
	/**地区名称*/
	public static final String regionName = "name";
	/**地区等级*/
	public static final String level = "level";
	/**地区父级ID*/
	public static final String parentId = "parent_id";
	/**地区代码*/
	public static final String code = "code";

}
