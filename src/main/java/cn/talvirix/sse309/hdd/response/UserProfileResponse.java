/*
 * Applies a successful profile JsonObjectResult to the Team referenced by AppData.userSession,
 * changing that object in place rather than building a new one. The userInfo fields go into Team
 * setters. The industry id becomes a name through AppData.filterItemsById, and the three zone ids
 * become names through RegionDao. For any code other than 1 nothing changes, and getUser returns
 * null.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.database.RegionDao;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了用户资料响应结果
 */
public class UserProfileResponse extends JsonObjectResult {
    private static final String SECOND_ZONE = "secondZone";
    private static final String THIRD_ZONE = "thirdZone";
    private static final String INVITE_CODE = "inviteCode";
    private static final String HUANXIN_USER_ID = "huanxin_userId";
    private static final String HUANXIN_PASSWORD = "huanxin_password";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String GENDER = "gender";
    private static final String EMAIL = "email";
    private static final String INDUSTRY = "industry";
    private static final String ID_NUMBER = "idNumber";
    private static final String BACKUP_PHONE = "backupPhone";
    private static final String PORTRAIT = "portrait";
    private static final String IMAGE_DIR = "imageDir";
    private static final String EXT = "ext";
    private static final String RATIO = "ratio";
    private static final String ADDRESS = "address";
	private static final String FIRST_ZONE = "firstZone";

    private String token;
    private Team user;
    private JSONObject userInfo;

    public UserProfileResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        if(1 == getResultCode()) {
            userInfo = getContent();

            // getJSONObject throws JSONException when userInfo is missing, which ends construction
            // before the session user is changed.
            userInfo = userInfo.getJSONObject(USER_INFO);

            user = AppData.userSession;
            // Slot mapping: userId to member count, userName to team name, gender to max members,
            // email to description, idNumber to slogan and backupPhone to create time.
            user.setMemberCount(userInfo.optInt(USER_ID));
            user.setTeamName(userInfo.optString(USER_NAME));
            user.setMaxMembers(userInfo.optInt(GENDER));
            user.setDescription(userInfo.optString(EMAIL));
            user.setSlogan(userInfo.optString(ID_NUMBER));
            user.setCreateTime(userInfo.optString(BACKUP_PHONE));

            // A missing portrait yields an ImageRef with empty prefix and suffix and size 1, so
            // the logo is never null.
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

         	// 0 和 -1 表示未设置行业
         	if(userInfo.optInt(INDUSTRY) != 0 && userInfo.optInt(INDUSTRY) != -1) {
         		// The industry id is a key into AppData.filterItemsById, and that item's name is
         		// stored as the website; for example, industry 5 stores the name of the item under
         		// key 5.
         		user.setWebsite(AppData.filterItemsById.get(userInfo.optInt(INDUSTRY)).getName());
         	}

         	RegionDao regionDao = new RegionDao(AppData.getInstance());
        	// firstZone becomes region, secondZone city and thirdZone province, each resolved to a
        	// name by RegionDao.
        	user.setRegion(regionDao.getRegionName(userInfo.optInt(FIRST_ZONE)));
        	user.setCity(regionDao.getRegionName(userInfo.optInt(SECOND_ZONE)));
        	user.setProvince(regionDao.getRegionName(userInfo.optInt(THIRD_ZONE)));

        	user.setSuperior(userInfo.optString(INVITE_CODE));

        	// getString throws when huanxin_userId is missing, and by that point the session user
        	// has already been partly overwritten.
        	user.setNotice(userInfo.getString(HUANXIN_USER_ID));
        	user.setRules(userInfo.optString(HUANXIN_PASSWORD));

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
