/*
 * Plain holder of seven address and contact strings, each with a getter and a setter; every field
 * starts as null.
 */
package cn.talvirix.sse309.hdd.model;

/** Project list filter: the filter ids chosen (zones, products, price) and the last id for paging. */
public class Address {

	private String province;
	private String city;
	private String district;
	private String street;
	private String postalCode;
	private String contactPerson;
	private String contactPhone;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * Stores lastId in the contactPhone slot, so a later getContactPhone returns it; the class has
	 * no separate page field.
	 */
	public void setPageNumber(String lastId) {
		this.contactPhone = lastId;
	}
}
