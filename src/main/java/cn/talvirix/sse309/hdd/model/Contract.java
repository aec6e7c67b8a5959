/*
 * A supply or demand feed held in slots whose names don't match their contents; the field comments
 * give each meaning. paymentTypes maps the pay standard: the stored value is the index plus 6.
 * images and items start as empty lists, so addImage and addItems work without a setter call,
 * while setImages and setItems replace the lists themselves. Four aliases read existing fields
 * under other names: getSecondProduct reads amount, getUserId reads priority, getShareUrl reads
 * note and getContent reads contact.
 */
package cn.talvirix.sse309.hdd.model;

import java.util.ArrayList;
import java.util.List;

/** A formal (supply/demand) feed, as published and as shown. The field comments name what each slot holds. */
public class Contract {

	/** 结佣标准: sent as index + 6 */
	public static String[] paymentTypes = {"到访", "认筹", "认购", "签约", "回款"};

	/** first zone id */
	private int kind;
	/** second zone id */
	private int level;
	/** third zone id */
	private int rank;
	/** first product id */
	private int score;
	/** second product id */
	private int amount;
	/** feed kind (1 supply) */
	private int quantity;
	/** pay standard, paymentTypes index + 6 */
	private int duration;
	/** pay time (days) */
	private int period;
	/** author id */
	private int priority;
	/** views */
	private int stage;
	/** collected flag */
	private int sequence;
	/** price unit */
	private int flag;
	/** commission */
	private String title;
	/** commission ratio */
	private String subtitle;
	/** feed title */
	private String region;
	/** author */
	private String address;
	/** price */
	private String code;
	/** descriptions */
	private String contact;
	private String phone;
	private String email;
	/** wechat */
	private String website;
	/** update time */
	private String description;
	/** share url */
	private String note;
	/** author portrait */
	private ImageRef image;
	/**
	 * Starts empty, so addImage can be used without calling setImages first.
	 */
	private List<ImageRef> images = new ArrayList<ImageRef>();
	/** comments */
	private List<Banner> items = new ArrayList<Banner>();

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getQuantity() {
		return quantity;
	}

	/**
	 * Holds the feed kind, where 1 means supply.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * Takes the sent code, not the index: for "签约" (index 3), pass 9.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public ImageRef getImage() {
		return image;
	}

	public void setImage(ImageRef image) {
		this.image = image;
	}

	public List<ImageRef> getImages() {
		return images;
	}

	/**
	 * Replaces the list itself; with null, a later addImage throws NullPointerException.
	 */
	public void setImages(List<ImageRef> images) {
		this.images = images;
	}

	public List<Banner> getItems() {
		return items;
	}

	/**
	 * Replaces the list itself; a later addItems appends to the list given here.
	 */
	public void setItems(List<Banner> items) {
		this.items = items;
	}

	/**
	 * Appends to the current list, which may be one given to setImages.
	 */
	public void addImage(ImageRef image) {
		images.add(image);
	}

	/**
	 * Copies the given elements onto the end of the current list, which keeps the same identity.
	 */
	public void addItems(List<Banner> items) {
		this.items.addAll(items);
	}

	/**
	 * Same value as getAmount, the second product id.
	 */
	public int getSecondProduct() {
		return amount;
	}

	/**
	 * The author id is held in priority.
	 */
	public int getUserId() {
		return priority;
	}

	/**
	 * The share URL is held in note.
	 */
	public String getShareUrl() {
		return note;
	}

	/**
	 * The descriptions are held in contact.
	 */
	public String getContent() {
		return contact;
	}
}
