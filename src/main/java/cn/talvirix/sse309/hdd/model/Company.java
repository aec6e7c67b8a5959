/*
 * News item held in company-named slots, as the field comments describe. Apart from the plain
 * accessors, seven read-only aliases (getTitle, getContent, getBeginTime, getId, getShareUrl,
 * getImage, getBrief) return the same fields under news names. A setter therefore also changes its
 * alias: setCompanyName changes what getTitle returns.
 */
package cn.talvirix.sse309.hdd.model;

/** A news item. */
public class Company {

	/** news id */
	private int companyId;
	/** title */
	private String companyName;
	/** image url */
	private String legalPerson;
	/** content */
	private String businessLicense;
	/** create time */
	private String address;
	/** views */
	private int employeeCount;
	/** html */
	private String industry;
	/** share url */
	private String website;
	/** collected flag */
	private int registerStatus;
	/** brief */
	private String registerDate;

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getBusinessLicense() {
		return businessLicense;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getEmployeeCount() {
		return employeeCount;
	}

	public void setEmployeeCount(int employeeCount) {
		this.employeeCount = employeeCount;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public int getRegisterStatus() {
		return registerStatus;
	}

	/**
	 * The collected flag is an int, not a boolean.
	 */
	public void setRegisterStatus(int registerStatus) {
		this.registerStatus = registerStatus;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	/**
	 * Same value as getCompanyName.
	 */
	public String getTitle() {
		return companyName;
	}

	public String getContent() {
		return businessLicense;
	}

	/**
	 * The begin time reads the create-time slot, address.
	 */
	public String getBeginTime() {
		return address;
	}

	/**
	 * Same value as getCompanyId.
	 */
	public int getId() {
		return companyId;
	}

	public String getShareUrl() {
		return website;
	}

	/**
	 * The image URL is held in legalPerson.
	 */
	public String getImage() {
		return legalPerson;
	}

	/**
	 * The brief is held in registerDate.
	 */
	public String getBrief() {
		return registerDate;
	}
}
