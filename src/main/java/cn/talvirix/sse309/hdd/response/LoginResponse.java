/*
 * Fills the Team returned by Team.getInstance() from a successful login reply and keeps the token.
 * The token and the userInfo fields land in Team setters whose names differ from the keys,
 * industry is turned into a name through AppData.filterItemsById, and the three zone ids are
 * turned into names through RegionDao. On any result code other than 1 nothing is touched, and
 * getUser() and getToken() return null.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.database.RegionDao;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends JsonObjectResult{

	
	private static final String THIRD_ZONE_KEY = "thirdZone";
	private static final String INVITE_CODE_KEY = "inviteCode";
	private static final String HUANXIN_USER_ID_KEY = "huanxin_userId";
	private static final String HUANXIN_PASSWORD_KEY = "huanxin_password";
	private static final String INDUSTRY_KEY = "industry";
	private static final String TOKEN_KEY = "token";
	private static final String USER_INFO_KEY = "userInfo";
	private static final String USER_ID_KEY = "userId";
	private static final String USER_NAME_KEY = "userName";
	private static final String GENDER_KEY = "gender";
	private static final String EMAIL_KEY = "email";
	private static final String ID_NUMBER_KEY = "idNumber";
	private static final String BACKUP_PHONE_KEY = "backupPhone";
	private static final String PORTRAIT_KEY = "portrait";
	private static final String IMAGE_DIR_KEY = "imageDir";
	private static final String EXT_KEY = "ext";
	private static final String RATIO_KEY = "ratio";
	private static final String ADDRESS_KEY = "address";
	private static final String FIRST_ZONE_KEY = "firstZone";
	private static final String SECOND_ZONE_KEY = "secondZone";
	
	private Team user; 
	private JSONObject root;
	private String token;
	
	public LoginResponse(String jsonResp) throws JSONException {
		super(jsonResp);
		
		if(1 == resultCode) //请求成功	
		{  
			root = getContent();
			// The token is kept both in this field and on the Team through setMotto.
			token = root.optString(TOKEN_KEY);
			JSONObject userInfo = root.optJSONObject(USER_INFO_KEY);
			
			user = Team.getInstance();  //单例模式设置参数
			user.setMotto(root.optString(TOKEN_KEY));
			// userId goes to setMemberCount, userName to setTeamName, gender to setMaxMembers,
			// email to setDescription, idNumber to setSlogan and backupPhone to setCreateTime.
			user.setMemberCount(userInfo.optInt(USER_ID_KEY));
			user.setTeamName(userInfo.optString(USER_NAME_KEY));
			user.setMaxMembers(userInfo.optInt(GENDER_KEY));
			user.setDescription(userInfo.optString(EMAIL_KEY));
			user.setSlogan(userInfo.optString(ID_NUMBER_KEY));
			user.setCreateTime(userInfo.optString(BACKUP_PHONE_KEY));
			user.setAddress(userInfo.optString(ADDRESS_KEY));
			// Writes the raw first zone id to standard output; it does not change the Team.
			System.out.println("FirstZone:"+userInfo.optInt(FIRST_ZONE_KEY));
			ImageRef portrait = new ImageRef();
			JSONObject portraitJson = userInfo.optJSONObject(PORTRAIT_KEY);
			// Without a portrait the logo is an empty ImageRef, so nothing of an earlier account's
			// portrait stays on the shared Team.
			if(portraitJson != null){
				portrait.setPrefix(portraitJson.optString(IMAGE_DIR_KEY));
				portrait.setSuffix(portraitJson.optString(EXT_KEY));
				portrait.setSize(portraitJson.optInt(RATIO_KEY));
			} else {
				portrait.setPrefix("");
			}
			user.setLogo(portrait); 
			
			// 0 (missing) and -1 mean no industry. Any other id must have an entry in
			// AppData.filterItemsById.
			if(userInfo.optInt(INDUSTRY_KEY) != 0 && userInfo.optInt(INDUSTRY_KEY) != -1)			//假如不为空
				user.setWebsite(AppData.filterItemsById.get(userInfo.optInt(INDUSTRY_KEY)).getName());		//设置所在行业
			else
				user.setWebsite("");
			
			// Each zone id goes through RegionDao.getRegionName: firstZone fills region,
			// secondZone city and thirdZone province. A missing zone key is looked up as 0.
			RegionDao regionDao = new RegionDao(AppData.getInstance());//设置所在地区
			user.setRegion(regionDao.getRegionName(userInfo.optInt(FIRST_ZONE_KEY)));
			user.setCity(regionDao.getRegionName(userInfo.optInt(SECOND_ZONE_KEY)));
			user.setProvince(regionDao.getRegionName(userInfo.optInt(THIRD_ZONE_KEY)));			
			
			// inviteCode, huanxin_userId and huanxin_password are stored through setSuperior,
			// setNotice and setRules, and setActive(true) marks the Team only after every field is
			// filled.
			user.setSuperior(userInfo.optString(INVITE_CODE_KEY));
			user.setNotice(userInfo.optString(HUANXIN_USER_ID_KEY));
			user.setRules(userInfo.optString(HUANXIN_PASSWORD_KEY));		
			user.setActive(true);
		}
	}

	public Team getUser() {
		return user;
	}
	
	public String getToken(){
		return token;
	}

}
