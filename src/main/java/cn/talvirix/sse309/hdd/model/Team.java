/*
 * Holds one user's profile. The shared instance from getInstance carries the logged-in user's
 * token, account, chat credentials and login flag, while a separate new Team() holds the details
 * of a user being viewed. Most fields are reached through two or more accessor names with plain
 * get and set bodies, and some of those aliases only read or only write. Static helpers turn the
 * server's isFriend and isTeam codes into booleans and a Chinese level label. No method here
 * stores values anywhere but in the object's fields, which start at 0, false or null.
 */
package cn.talvirix.sse309.hdd.model;

/**
 * The logged-in user (AppData.userSession, a singleton), or another user's profile (new Team()).
 * The response parsers write through the team-style names and the screens read through the
 * user-style names: each pair below is one field, so a value set under one name comes back
 * under the other.
 */
public class Team {

	/**
	 * Built once, when the class first loads; every getInstance call returns this same object, so
	 * a value written on one screen is what every other screen reads.
	 */
	private static final Team instance = new Team();

	public static Team getInstance() {
		return instance;
	}

	private String token;
	private int userId;
	private String userName;
	/** 1 = male */
	private int gender;
	private String email;
	private String idNumber;
	/** the backup phone; a viewed user's level name */
	private String backupPhone;
	/** industry name */
	private String industry;
	private String firstZone;
	private String secondZone;
	private String thirdZone;
	private String inviteCode;
	private String huanxinUserId;
	private String huanxinPassword;
	private boolean login;
	private ImageRef imageRef;
	private String address;
	/** the login phone; a viewed user's phone number */
	private String loginPhone;
	/** md5 of the login password */
	private String loginPassword;
	/** a viewed user's isFriend flag */
	private int level;
	/** a viewed user's isTeam value */
	private int rank;
	/** a viewed user's bonus */
	private String tag;
	/** a viewed user's total bonus */
	private String qrCode;

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	/**
	 * Reads the session token: after setToken("abc"), getMotto() returns "abc", and setMotto
	 * replaces the token itself.
	 */
	public String getMotto() { return token; }
	public void setMotto(String token) { this.token = token; }

	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }
	/**
	 * Writes the user id; getMemberCount then returns the id, not a count of members.
	 */
	public void setMemberCount(int userId) { this.userId = userId; }
	public int getMemberCount() { return userId; }

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getTeamName() { return userName; }
	public void setTeamName(String userName) { this.userName = userName; }
	/**
	 * Read-only alias of userName; it is set only through setUserName or setTeamName.
	 */
	public String getNickname() { return userName; }

	public int getGender() { return gender; }
	public void setGender(int gender) { this.gender = gender; }
	/**
	 * Shares gender, so for the logged-in user getMaxMembers() returns 1 whenever the gender is
	 * male.
	 */
	public int getMaxMembers() { return gender; }
	public void setMaxMembers(int gender) { this.gender = gender; }

	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	/**
	 * Reads the email slot; setDescription overwrites the email.
	 */
	public String getDescription() { return email; }
	public void setDescription(String email) { this.email = email; }

	public String getIdNumber() { return idNumber; }
	public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
	public String getSlogan() { return idNumber; }
	public void setSlogan(String idNumber) { this.idNumber = idNumber; }

	public String getBackupPhone() { return backupPhone; }
	public void setBackupPhone(String backupPhone) { this.backupPhone = backupPhone; }
	/**
	 * Three names share backupPhone: a value set through setCreateTime comes back from
	 * getBackupPhone and getBio as well.
	 */
	public String getCreateTime() { return backupPhone; }
	public void setCreateTime(String backupPhone) { this.backupPhone = backupPhone; }
	public String getBio() { return backupPhone; }
	public void setBio(String backupPhone) { this.backupPhone = backupPhone; }

	public String getIndustry() { return industry; }
	public void setIndustry(String industry) { this.industry = industry; }
	public String getWebsite() { return industry; }
	public void setWebsite(String industry) { this.industry = industry; }

	public String getFirstZone() { return firstZone; }
	public void setFirstZone(String firstZone) { this.firstZone = firstZone; }
	public String getRegion() { return firstZone; }
	public void setRegion(String firstZone) { this.firstZone = firstZone; }

	public String getSecondZone() { return secondZone; }
	public void setSecondZone(String secondZone) { this.secondZone = secondZone; }
	public String getCity() { return secondZone; }
	public void setCity(String secondZone) { this.secondZone = secondZone; }

	public String getThirdZone() { return thirdZone; }
	public void setThirdZone(String thirdZone) { this.thirdZone = thirdZone; }
	public String getProvince() { return thirdZone; }
	public void setProvince(String thirdZone) { this.thirdZone = thirdZone; }

	public String getInviteCode() { return inviteCode; }
	public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
	public String getSuperior() { return inviteCode; }
	public void setSuperior(String inviteCode) { this.inviteCode = inviteCode; }

	public String getHuanxinUserId() { return huanxinUserId; }
	public void setHuanxinUserId(String huanxinUserId) { this.huanxinUserId = huanxinUserId; }
	/**
	 * Write-only alias for the chat user id, which is read back through getHuanxinUserId or
	 * getChatUsername.
	 */
	public void setNotice(String huanxinUserId) { this.huanxinUserId = huanxinUserId; }
	public String getChatUsername() { return huanxinUserId; }

	public String getHuanxinPassword() { return huanxinPassword; }
	public void setHuanxinPassword(String huanxinPassword) { this.huanxinPassword = huanxinPassword; }
	/**
	 * Write-only alias for the chat password, which is read back through getHuanxinPassword or
	 * getChatPassword.
	 */
	public void setRules(String huanxinPassword) { this.huanxinPassword = huanxinPassword; }
	public String getChatPassword() { return huanxinPassword; }

	public boolean isLogin() { return login; }
	public void setLogin(boolean login) { this.login = login; }
	public boolean getActive() { return login; }
	public void setActive(boolean login) { this.login = login; }
	/**
	 * Third reader of the login flag, beside isLogin and getActive; it stays false until
	 * setLogin(true) or setActive(true) runs.
	 */
	public boolean isLoggedIn() { return login; }

	public ImageRef getImageRef() { return imageRef; }
	public void setImageRef(ImageRef imageRef) { this.imageRef = imageRef; }
	/**
	 * Five readers return the same ImageRef, and each returns null on a fresh Team until
	 * setImageRef or setLogo has run.
	 */
	public ImageRef getLogo() { return imageRef; }
	public void setLogo(ImageRef imageRef) { this.imageRef = imageRef; }
	public ImageRef getPortrait() { return imageRef; }
	public ImageRef getPortraitRef() { return imageRef; }
	public ImageRef getAvatar() { return imageRef; }

	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }

	public String getLoginPhone() { return loginPhone; }
	public void setLoginPhone(String loginPhone) { this.loginPhone = loginPhone; }
	/**
	 * Only assigns the field, exactly as setLoginPhone does; nothing is written outside this
	 * object.
	 */
	public void saveLoginPhone(String loginPhone) { this.loginPhone = loginPhone; }
	/**
	 * Returns the login phone; on a viewed user's profile that slot holds the phone number.
	 */
	public String getLeaderName() { return loginPhone; }
	public void setLeaderName(String loginPhone) { this.loginPhone = loginPhone; }
	public String getPhone() { return loginPhone; }
	public String getAccount() { return loginPhone; }

	public String getLoginPassword() { return loginPassword; }
	public void setLoginPassword(String loginPassword) { this.loginPassword = loginPassword; }
	/**
	 * Only assigns the field, exactly as setLoginPassword does.
	 */
	public void saveLoginPassword(String loginPassword) { this.loginPassword = loginPassword; }
	public String getPassword() { return loginPassword; }

	/**
	 * Level, rank, tag and qrCode each have one name, with no aliases.
	 */
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public int getRank() { return rank; }
	public void setRank(int rank) { this.rank = rank; }
	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }
	public String getQrCode() { return qrCode; }
	public void setQrCode(String qrCode) { this.qrCode = qrCode; }

	/** isFriend: 1 = a friend */
	public static boolean isTopLevel(int isFriend) {
		// True only for exactly 1; 0, 2 or any other code reads as not a friend.
		return isFriend == 1;
	}

	/** isTeam: 1 = first level of the viewer's team, 2 = second level, else not in it */
	public static boolean isValidLevel(int isTeam) {
		// True for 1 or 2 only, so isValidLevel(3) is false, as is 0.
		return isFirstLevel(isTeam) || isSubordinateLevel(isTeam);
	}

	public static boolean isFirstLevel(int isTeam) {
		return isTeam == 1;
	}

	public static boolean isSubordinateLevel(int isTeam) {
		return isTeam == 2;
	}

	public static String getLevelName(int isTeam) {
		// 1 gives 一级成员, 2 gives 二级成员, and every other value, 0 included, gives 非团队成员.
		return isFirstLevel(isTeam) ? "一级成员" : isSubordinateLevel(isTeam) ? "二级成员" : "非团队成员";
	}
}
