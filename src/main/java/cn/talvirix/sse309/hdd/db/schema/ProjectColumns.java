package cn.talvirix.sse309.hdd.db.schema;

/**@desc 招募专区表
*/
public class ProjectColumns
{
	/**参与机会ID*/
	public static final String projectId  = "project_id";
	/**参与机会类型*/
	public static final String projectType  = "project_type";
	/**参与机会名称*/
	public static final String projectName  = "project_name";
	/**参与机会价格*/
	public static final String projectPrice  = "project_price";
	/**参与机会价格单位*/
	public static final String projectPriceUnit  = "project_price_unit";
	/**参与机会地址*/
	public static final String projectLocation  = "project_location";
	/**参与机会关键字*/
	public static final String projectKeyword  = "project_keyword";
	/**参与机会区域*/
	public static final String projectZone  = "project_zone";
	/**参与机会图片*/
	public static final String projectImage  = "project_image";
	/**参与机会html*/
	public static final String projectHtml  = "project_html";
	/**参与机会完成奖励金额*/
	public static final String completePrice  = "complete_price";
	/**参与机会推荐工资*/
	public static final String recommendSalary  = "recommend_salary";
	/**参与机会成交工资*/
	public static final String dealSalary  = "deal_salary";
	/**参与机会我的奖励*/
	public static final String myBonus  = "my_bonus";
	/**参与机会成交时间*/
	public static final String dealTime  = "deal_time";
	/**参与机会评判标准*/
	public static final String salaryStandard  = "salary_standard";
	/**参与机会第一级区域ID*/
	public static final String firstZoneId  = "first_zone_id";
	/**参与机会第二级区域ID*/
	public static final String secondZoneId  = "second_zone_id";
	/**参与机会第三级区域ID*/
	public static final String thirdZoneId  = "third_zone_id";
	/**参与机会第一项ID*/
	public static final String firstProductId  = "first_product_id";
	/**参与机会第二项ID*/
	public static final String secondProductId  = "second_product_id";
	/**参与机会价格ID*/
	public static final String priceId  = "price_id";
	/**参与机会浏览次数*/
	public static final String viewCount  = "view_count";
	/**分享地址*/
	public static final String shareUrl  = "share_url";
	/**是否被收藏过*/
	public static final String isCollected = "isCollected";	
}
