/*
 * Holds one team member's details as five plain slots, filled and read only through getters and
 * setters that store and return each value unchanged; the comment on each field gives what that
 * slot carries, such as the user id in sort.
 */
package cn.talvirix.sse309.hdd.model;

/** A team member. */
public class MenuItem2 {

	/** user id */
	private int sort;
	/** name */
	private String label;
	/** phone number */
	private String iconUrl;
	/** current salary */
	private String route;
	/** current bonus */
	private String tag;

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
