package cn.talvirix.sse309.hdd.model;

/** A forum notice; Serializable, since the forum hands it to the notice page in a Bundle. */
public class Banner2 implements java.io.Serializable {

	/** notice id */
	private int index;
	private String title;
	/** create time */
	private String cover;
	/** views */
	private String badge;
	/** content */
	private String target;
	/** image dir */
	private String host;
	/** image ext */
	private String path;
	/** image ratio */
	private int position;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getBadge() {
		return badge;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
