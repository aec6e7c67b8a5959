/*
 * Holds one project record as flat slots that response parsers write and screens read, through
 * getters and setters that store and return each value unchanged. Three extra setters at the end,
 * setWeight, setFirstZoneId and setSecondZoneId, write into slots that already have their own
 * setters, so two names reach one field and whichever write comes last is the value kept. Int
 * slots read 0 and String slots read null until something sets them. The class is Serializable,
 * and every field is an int or a String.
 */
package cn.talvirix.sse309.hdd.model;

import java.io.Serializable;

/** A project (参与机会). The columns each slot holds are noted on the fields. */
public class Project implements Serializable {

	/** project id */
	private int pageIndex;
	/** project type */
	private int totalCount;
	private String projectName;
	/** price */
	private String projectCode;
	/** price unit */
	private int status;
	/** location */
	private String manager;
	/** keywords, split on " " */
	private String department;
	/** zone */
	private String startDate;
	/** image url */
	private String endDate;
	/** html */
	private String budget;
	/** complete price */
	private String location;
	/** recommend salary */
	private String leader;
	/** deal salary */
	private String description;
	/** my bonus */
	private String objective;
	/** deal time / pay time */
	private int progress;
	/** salary standard */
	private String owner;
	/** first zone id */
	private int ownerName;
	/** second zone id */
	private int rating;
	/** third zone id */
	private int risk;
	/** first product id */
	private int quality;
	/** second product id */
	private int cost;
	/** price id */
	private int deadlineDays;
	/** views */
	private int completedCount;
	/** share url */
	private String tags;
	/** collected flag */
	private int pageSize;
	/** brief */
	private String remark;
	/** time of a salary notice */
	private String attachmentUrl;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getBudget() {
		return budget;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getObjective() {
		return objective;
	}

	public void setObjective(String objective) {
		this.objective = objective;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Returns the first zone id as an int; setWeight writes this same field, so after
	 * setOwnerName(3) then setWeight(7) this returns 7.
	 */
	public int getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(int ownerName) {
		this.ownerName = ownerName;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public int getRisk() {
		return risk;
	}

	public void setRisk(int risk) {
		this.risk = risk;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getDeadlineDays() {
		return deadlineDays;
	}

	public void setDeadlineDays(int deadlineDays) {
		this.deadlineDays = deadlineDays;
	}

	public int getCompletedCount() {
		return completedCount;
	}

	public void setCompletedCount(int completedCount) {
		this.completedCount = completedCount;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	/**
	 * Reads the collected flag as stored; a project that was never given one reads 0.
	 */
	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAttachmentUrl() {
		return attachmentUrl;
	}

	public void setAttachmentUrl(String attachmentUrl) {
		this.attachmentUrl = attachmentUrl;
	}

	/** first zone id */
	public void setWeight(int firstZoneId) {
		// Second way into ownerName: setWeight(12) followed by getOwnerName() returns 12, and a
		// later setOwnerName call overwrites it.
		this.ownerName = firstZoneId;
	}

	/** project type, in list replies */
	public void setFirstZoneId(int projectType) {
		// Writes totalCount, so the project type parsed from a list reply comes back from
		// getTotalCount; calling setTotalCount afterwards replaces it, since both setters share
		// the one slot.
		this.totalCount = projectType;
	}

	/** price unit, in list replies */
	public void setSecondZoneId(int priceUnit) {
		// Writes status, so the price unit from a list reply is read through getStatus; setStatus
		// and this setter overwrite each other, and the last call decides the value.
		this.status = priceUnit;
	}
}
