/*
 * Serializable link banner holding an id, title, thumbnail, link, type, sort order and an
 * ImageRef, from which a sized image address is built.
 */
package cn.talvirix.sse309.hdd.model;

import java.io.Serializable;

public class Banner implements Serializable {
	
	private int id;
	private String title;
	private String thumbUrl;
	private String link;
	private int type;
	private ImageRef item;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public ImageRef getItem() {
		return item;
	}
	public void setItem(ImageRef item) {
		this.item = item;
	}

	private static final long serialVersionUID = 1L;
	
	/** 拼出100尺寸的图片地址，不是http地址时返回默认图片 */
	public String resolveImageUrl() {
        String url = item.getPrefix() + "100" + item.getSuffix();
        if (url.equals("100") || !url.startsWith("http://")) {
            url = "http://www.baidu.com/100.png";
        }
        return url;
    }
	private int sortOrder;
	/**
	 * @return the sortOrder
	 */

	public int getSortOrder() {
		return sortOrder;
	}

	/**
	 * @param sortOrder the sortOrder to set
	 */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
}
