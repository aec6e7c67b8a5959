/*
 * Parses a successful login JsonObjectResult. It keeps the token and fills the Team from
 * Team.getInstance() with the userInfo fields, storing each one through existing Team setters. For
 * any result code other than 1 nothing is read, so getUser and getToken return null.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了登录响应结果
 */
public class LoginResponse2 extends JsonObjectResult {
    private static final String HUANXIN_PASSWORD = "huanxin_password";
    private static final String IMAGE_DIR = "imageDir";
    private static final String EXT = "ext";
    private static final String RATIO = "ratio";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";
    private static final String USER_ID = "userId";
	private static final String USER_NAME = "userName";
	private static final String GENDER = "gender";
	private static final String EMAIL = "email";
	private static final String ID_NUMBER = "idNumber";
	private static final String BACKUP_PHONE = "backupPhone";
	private static final String PORTRAIT = "portrait";
	private static final String ADDRESS = "address";
	private static final String FIRST_ZONE = "firstZone";
	private static final String SECOND_ZONE = "secondZone";
	private static final String THIRD_ZONE = "thirdZone";
	private static final String INVITE_CODE = "inviteCode";
	private static final String HUANXIN_USER_ID = "huanxin_userId";

    private JSONObject data;
    private String token;
    private Team user;


    public LoginResponse2(String json) throws JSONException {
        super(json);
        if (1 == getResultCode()) {
            data = getContent();

            // The token is kept here and is also copied into the user's motto slot further down.
            token = data.optString(TOKEN);
            JSONObject userInfo = data.optJSONObject(USER_INFO);

            // The Team is obtained from Team.getInstance() instead of being constructed, and each
            // setter below overwrites what that object held.
            user = Team.getInstance();
            
            // Slot mapping: userId to member count, userName to team name, gender to max members,
            // email to description, idNumber to slogan and backupPhone to create time.
            user.setMemberCount(userInfo.optInt(USER_ID));
            user.setTeamName(userInfo.optString(USER_NAME));
            user.setMaxMembers(userInfo.optInt(GENDER));
            user.setDescription(userInfo.optString(EMAIL));
            user.setSlogan(userInfo.optString(ID_NUMBER));
            user.setCreateTime(userInfo.optString(BACKUP_PHONE));
            
           
            // Without a portrait object the logo still gets an ImageRef with empty prefix and
            // suffix and size 1, so setLogo never receives null.
            JSONObject portraitJson = userInfo.optJSONObject(PORTRAIT);
            ImageRef portrait = new ImageRef();
            if(portraitJson != null) {
            	portrait.setPrefix(portraitJson.optString(IMAGE_DIR));
            	portrait.setSuffix(portraitJson.optString(EXT));
            	portrait.setSize(portraitJson.optInt(RATIO));
            } else {
            	portrait.setPrefix("");
            	portrait.setSuffix("");
            	portrait.setSize(1);
            }
            user.setLogo(portrait);
            
         	user.setAddress(userInfo.optString(ADDRESS));
        	// The zone keys are not read here; region, city and province are reset to empty text.
        	user.setRegion("");
        	user.setCity("");
        	user.setProvince("");
         	
        	// inviteCode goes to superior, huanxin_userId to notice and huanxin_password to rules.
        	user.setSuperior(userInfo.optString(INVITE_CODE));

        	user.setNotice(userInfo.optString(HUANXIN_USER_ID));
        	user.setRules(userInfo.optString(HUANXIN_PASSWORD));
        	
        	user.setMotto(token);
            user.setActive(true);
        }
    }

    public Team getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
