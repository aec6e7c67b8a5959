/*
 * Holds one friend or team member as listed by the server, through plain getters and setters; the
 * comments on the fields say what each slot carries, which for some differs by list.
 */
package cn.talvirix.sse309.hdd.model;

/** A friend or team member. */
public class UserProfile {

	/** user id */
	private int accountId;
	private String userName;
	private String avatarUrl;
	private int gender;
	/** phone, or distance for nearby members */
	private String mobile;
	/** friend-request status */
	private int points;
	/** friend-request notice id */
	private int balance;

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * Returns whatever string was set: in a nearby-members list it is a distance, so only the list
	 * it came from tells which one it holds.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}
}
