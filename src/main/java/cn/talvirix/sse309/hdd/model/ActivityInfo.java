package cn.talvirix.sse309.hdd.model;

/**
 * An offline activity in the list. The list parser fills it through these names; the list
 * adapter reads it as a ProjectInfo (the same slots as the activity detail).
 */
public class ActivityInfo extends ProjectInfo {

	/** activity id */
	public void setCount(int activityId) {
		setProjectId(activityId);
	}

	/** title */
	public void setEmail(String title) {
		setProjectName(title);
	}

	/** content */
	public void setWebsite(String content) {
		setProjectPrice(content);
	}

	/** view count */
	public void setActivityId(int viewCount) {
		setProjectType(viewCount);
	}

	/** begin time */
	public void setContact(String beginTime) {
		setProjectLocation(beginTime);
	}

	/** end time */
	public void setRemark(String endTime) {
		setProjectKeyword(endTime);
	}

	/** capacity */
	public void setKind(int capacity) {
		setFirstZoneId(capacity);
	}

	/** join count */
	public void setLevel(int joinCount) {
		setSecondZoneId(joinCount);
	}

	/** image URL */
	public void setTitle(String imageUrl) {
		setProjectImage(imageUrl);
	}
}
