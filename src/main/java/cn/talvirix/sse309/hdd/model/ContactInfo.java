/*
 * One team level as three strings (level, member count, bonus) held in contact-named slots, with
 * plain accessors for each.
 */
package cn.talvirix.sse309.hdd.model;

/** One level of the team. */
public class ContactInfo {

	/** level */
	private String contactName;
	/** member count */
	private String contactPhone;
	/** bonus */
	private String contactEmail;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * The member count, kept as text.
	 */
	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
}
