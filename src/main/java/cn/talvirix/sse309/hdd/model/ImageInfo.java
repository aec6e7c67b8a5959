/*
 * Serializable image description with an id, name, URL, thumbnail, size, caption, tag and
 * extension. getDisplayUrl builds a 200-size address from the tag and extension, not from url.
 */
package cn.talvirix.sse309.hdd.model;

import java.io.Serializable;

/**@desc 图片详细信息bean*/
@SuppressWarnings("serial")
public class ImageInfo implements Serializable {
	
	private int id;
	private String name;
	private String url;
	
	private String thumb;
	private int width;
	private String caption;
	private String tag;

	private String extension;
	private int height;
	private static final long serialVersionUID = 1L;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	
	
	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** 拼出200尺寸的图片地址，为空时返回默认图片 */
	public String getDisplayUrl() {			
			// Prints the joined string before the checks, so a missing part shows as "null" in the
			// output.
			System.out.println("ImageRRR:"+tag+"200"+extension);
			return (getTag() == null || getExtension() == null || (getTag() + "200" + getExtension()).equals("200"))?"http://noImage.jpg":tag + "200" + extension;
	}

	
}
