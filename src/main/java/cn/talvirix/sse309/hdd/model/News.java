package cn.talvirix.sse309.hdd.model;

/** A news item of the app's own news list: filled through these names, shown as a Company. */
public class News extends Company {

	/** news id */
	public void setProgress(int newsId) {
		setCompanyId(newsId);
	}

	/** title */
	public void setLeader(String title) {
		setCompanyName(title);
	}

	/** content */
	public void setObjective(String content) {
		setBusinessLicense(content);
	}

	/** create time */
	public void setOwner(String createTime) {
		setAddress(createTime);
	}
}
