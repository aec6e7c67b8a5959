package cn.talvirix.sse309.hdd.model;

/** A forum notice detail. */
public class Option {

	/** notice page URL */
	private String label;
	/** view count */
	private int value;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
