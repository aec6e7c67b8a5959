/*
 * Serializable shop record with text fields, a level, a rank, a primary ImageRef, and two lists
 * (images and banners) that start empty and grow through the add methods.
 */
package cn.talvirix.sse309.hdd.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Shop implements Serializable {
	private String title;
	private String note;
	private int id;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	private String subtitle;
	private String city;
	private int level;

	private String region;
	private int rank;
	private ImageRef primaryItem;

	/**
	 * Both lists are created with the object, so getItems and getBanners return non-null lists
	 * until setBanners is given null.
	 */
	private ArrayList<ImageRef> items = new ArrayList<ImageRef>();
	private ArrayList<Banner> banners = new ArrayList<Banner>();
	
	
	public ImageRef getPrimaryItem() {
		return primaryItem;
	}
	public void setPrimaryItem(ImageRef primaryItem) {
		this.primaryItem = primaryItem;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	/**
	 * Returns the live list, so changes the caller makes show in this shop.
	 */
	public ArrayList<ImageRef> getItems() {
		return items;
	}
	
	/**
	 * Appends to the current list; a null argument makes addAll throw a NullPointerException.
	 */
	public void addBanners(ArrayList<Banner> l){
		banners.addAll(l);
	}
	public ArrayList<Banner> getBanners() {
		return banners;
	}
	
	/**
	 * Replaces the list reference without copying, so later addBanners calls write into the
	 * caller's list. After a null is set, addBanners throws.
	 */
	public void setBanners(ArrayList<Banner> b) {
		 banners=b;
	}
	public void addItem(ImageRef item) {
		items.add(item);
	}

	private static final long serialVersionUID = 1L;
}
