package cn.talvirix.sse309.hdd.model;

import java.io.Serializable;

/**
 * A server image: imageDir (prefix) + size + ext (suffix), sizes 100/140/200/240/640 or "src".
 */
public class ImageRef implements Serializable {

	/** The URL that stands for "no image". */
	public static final String NO_IMAGE = "http://noImage.jpg";

	private String prefix;
	private String suffix;
	/** the ratio; -1 marks "no image" */
	private int size;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String buildUrl(int size) {
		return buildUrl(String.valueOf(size));
	}

	/** prefix + size + suffix, or NO_IMAGE when there is no prefix */
	public String buildUrl(String size) {
		if (prefix == null || prefix.isEmpty() || prefix.equals("null")) {
			return NO_IMAGE;
		}
		return prefix + size + (suffix == null ? "" : suffix);
	}

	public String getUrl(int size) {
		return buildUrl(size);
	}

	public String getAttribute(String size) {
		return buildUrl(size);
	}
}
