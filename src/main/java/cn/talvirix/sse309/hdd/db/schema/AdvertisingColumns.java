package cn.talvirix.sse309.hdd.db.schema;

/**@desc 广告 */
public class AdvertisingColumns
{
	/**广告ID*/
	public static final String advertisingId = "advertising_id";
	/**广告类型*/
	public static final String advertisingType = "advertising_type";
	/**广告图片*/
	public static final String advertisingImage = "advetising_image";
	/**广告url*/
	public static final String advertisingImageLink = "advertising_image_link";
}
