/*
 * Plain data holder for one activity: its id, title, time stamp, kind, contact details and
 * location text, plus a count, a remark and one attached Banner. Fields are read and written only
 * through getters and setters with no checks, so unset ints stay 0 and unset strings stay null.
 */
package cn.talvirix.sse309.hdd.model;

/**@desc 活动bean*/
public class Activity2
{
	private int count;
	private String remark;
	
	public int getCount()
	{
		return count;
	}
	public void setCount(int count)
	{
		this.count = count;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	private int activityId;
	private String title;
	private long timestamp;
	private int kind;
	private String description;
	private int level;
	private String address;
	/**
	 * Location is held as three separate strings (city, region and district), with no ids tying
	 * them to the region table.
	 */
	private String city;
	private String region;
	private String district;
	private String phone;
	private int rank;
	private String email;
	private String website;
	private String contact;
	
	
	public Banner getBanner() {
		return banner;
	}
	/**
	 * Replaces the reference, so passing null makes later getBanner calls return null.
	 */
	public void setBanner(Banner banner) {
		this.banner = banner;
	}
	/**
	 * banner starts as an empty Banner, so getBanner returns an object unless setBanner was given
	 * null. The Banner is shared, not copied, so changes made through getBanner show in this
	 * activity.
	 */
	private Banner banner=new Banner();
	
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public int getActivityId() {
		return activityId;
	}
	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
}
