/*
 * Data holder for one participation opportunity: its id, name, price and price unit, type,
 * location, keyword, two zone ids, image and HTML body. It keeps only some of the columns in
 * ProjectColumns and leaves out fields such as salary, bonus, third zone id and view count.
 * Accessors store and return values as given, with no checks.
 */
package cn.talvirix.sse309.hdd.model;

/**@desc 参与机会 */
public class ProjectInfo
{
	/**参与机会ID*/
	private int projectId;
	/**参与机会名称*/
	private String projectName;
	/**参与机会价格*/
	private String projectPrice;
	/**参与机会类型*/
	private int projectType;
	/**参与机会价格单位*/
	private int priceUnit;
	/**参与机会地址*/
	private String projectLocation;
	/**参与机会关键字*/
	private String projectKeyword;
	/**参与机会区域*/
	private int firstZoneId;
	/**参与机会专区类型ID*/
	private int secondZoneId;
	/**参与机会图片*/
	private String projectImage;
	/**参与机会html*/
	private String projectHtml;
	
	/**得到参与机会ID*/
	public int getProjectId()
	{
		return projectId;
	}
	/**设置参与机会ID*/
	public void setProjectId(int projectId)
	{
		this.projectId = projectId;
	}
	/**得到参与机会名称*/
	public String getProjectName()
	{
		return projectName;
	}
	/**设置参与机会名称*/
	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}
	/**得到参与机会价格*/
	public String getProjectPrice()
	{
		// The price is kept as text, as in the project_price column, so no number parsing happens
		// here.
		return projectPrice;
	}
	/**设置参与机会价格*/
	public void setProjectPrice(String projectPrice)
	{
		this.projectPrice = projectPrice;
	}
	/**得到参与机会类型*/
	public int getProjectType()
	{
		// projectType is an int code, matching the INTEGER project_type column.
		return projectType;
	}
	/**设置参与机会类型*/
	public void setProjectType(int projectType)
	{
		this.projectType = projectType;
	}
	/**得到参与机会地址*/
	public String getProjectLocation()
	{
		return projectLocation;
	}
	/**设置参与机会地址*/
	public void setProjectLocation(String projectLocation)
	{
		this.projectLocation = projectLocation;
	}
	/**得到参与机会关键字*/
	public String getProjectKeyword()
	{
		return projectKeyword;
	}
	/**设置参与机会关键字*/
	public void setProjectKeyword(String projectKeyword)
	{
		this.projectKeyword = projectKeyword;
	}
	/**得到参与机会区域*/
	public int getFirstZoneId()
	{
		return firstZoneId;
	}
	/**设置参与机会区域*/
	public void setFirstZoneId(int firstZoneId)
	{
		this.firstZoneId = firstZoneId;
	}
	/**得到参与机会专区类型ID*/
	public int getSecondZoneId()
	{
		return secondZoneId;
	}
	/**设置参与机会专区类型ID*/
	public void setSecondZoneId(int secondZoneId)
	{
		this.secondZoneId = secondZoneId;
	}
	/**得到参与机会图片*/
	public String getProjectImage()
	{
		return projectImage;
	}
	/**设置参与机会图片*/
	public void setProjectImage(String projectImage)
	{
		this.projectImage = projectImage;
	}
	/**得到参与机会html*/
	public String getProjectHtml()
	{
		return projectHtml;
	}
	/**设置参与机会html*/
	public void setProjectHtml(String projectHtml)
	{
		this.projectHtml = projectHtml;
	}
	/**得到参与机会价格单位*/
	public int getPriceUnit()
	{
		// The unit is an int code stored apart from the price string, and this class does not join
		// the two.
		return priceUnit;
	}
	/**设置参与机会价格单位*/
	public void setPriceUnit(int priceUnit)
	{
		this.priceUnit = priceUnit;
	}
	
	
}
