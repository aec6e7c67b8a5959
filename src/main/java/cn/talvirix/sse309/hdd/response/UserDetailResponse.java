/*
 * Parses a successful user-detail reply into a new Team, not the one from Team.getInstance, and a
 * list of completed goods as Project objects. The user-level keys are read first, then userJson is
 * reused as the cursor over completeGoodsList, so any new user-level read must go before that
 * loop. On a result code other than 1 both getters return null; a null content gives an empty Team
 * and a null goods list.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求朋友信息返回信息解析类
 * 
 */
public class UserDetailResponse extends JsonObjectResult {

	public static final String COMPLETE_PRICE_KEY = "completePrice";
	public static final String SALARY_KEY = "salary";
	public static final String MY_BONUS_KEY = "myBonus";
	public static final String IMAGE_DIR_KEY = "imageDir";
	public static final String EXT_KEY = "ext";
	public static final String RATIO_KEY = "ratio";
	public static final int ERROR_CODE = -6;
	
	public static final String IS_FRIEND_KEY = "isFriend";
	public static final String IS_TEAM_KEY = "isTeam";
	public static final String USER_ID_KEY = "userId";
	public static final String USERNAME_KEY = "username";
	public static final String GENDER_KEY = "gender";
	public static final String EMAIL_KEY = "email";
	public static final String PHONE_NUMBER_KEY = "phoneNumber";
	public static final String INDUSTRY_KEY = "industry";
	public static final String PORTRAIT_KEY = "portrait";
	public static final String ADDRESS_KEY = "address";
	public static final String FIRST_ZONE_KEY = "firstZone";
	public static final String SECOND_ZONE_KEY = "secondZone";
	public static final String BONUS_KEY = "bonus";
	public static final String TOTAL_BONUS_KEY = "totalBonus";
	public static final String COMPLETE_GOODS_LIST_KEY = "completeGoodsList";
	public static final String ID_KEY = "id";
	public static final String PROJECT_NAME_KEY = "projectName";

	private JSONObject userJson;
	private Team user;
	private JSONObject portraitJson;
	private JSONArray goodsArray;
	private List<Project> completeGoods;
	private Project goods;

	public UserDetailResponse(String jsonResp)
			throws JSONException {
		super(jsonResp);

		// 先验证是否成功获取数据
		if (1 == getResultCode()) {
			userJson = getContent();
			user = new Team();
			if (null != userJson) {
				// isFriend and isTeam go to setLevel and setRank, and isTeam also picks the bio
				// text through Team.getLevelName.
				user.setLevel(userJson.optInt(IS_FRIEND_KEY));
				user.setRank(userJson.optInt(IS_TEAM_KEY));
				// Like the optInt above, a missing isTeam reads as 0.
				user.setBio(Team.getLevelName(userJson.optInt(IS_TEAM_KEY)));
				// userId, gender, username, email and phoneNumber go to setMemberCount,
				// setMaxMembers, setTeamName, setDescription and setLeaderName.
				user.setMemberCount(userJson.optInt(USER_ID_KEY));
				user.setMaxMembers(userJson.optInt(GENDER_KEY));
				user.setTeamName(userJson.optString(USERNAME_KEY));
				user.setDescription(userJson.optString(EMAIL_KEY));
				user.setLeaderName(userJson.optString(PHONE_NUMBER_KEY));

				String industryName = "未知";
				// Any exception in the lookup, such as an industry id with no entry in
				// AppData.filterItemsById, keeps the fallback name, so the constructor goes on.
				try {
					industryName = AppData.filterItemsById.get(
							userJson.optInt(INDUSTRY_KEY)).getName();
				} catch (Exception e) {
					industryName = "未知";
				}
				user.setWebsite(industryName);

				// 解析img
				ImageRef portrait = new ImageRef();
				portraitJson = userJson.optJSONObject(PORTRAIT_KEY);
				// Without a portrait the Team still gets an ImageRef, just with nothing set on it.
				if (portraitJson != null) {
					portrait.setPrefix(portraitJson
							.optString(IMAGE_DIR_KEY));
					portrait.setSuffix(portraitJson.optString(EXT_KEY));
					portrait.setSize(portraitJson.optInt(RATIO_KEY));
				}

				user.setLogo(portrait);

				user.setAddress(userJson.optString(ADDRESS_KEY));
				// The zone values are stored as the strings sent, with no RegionDao lookup.
				user.setRegion(userJson.optString(FIRST_ZONE_KEY));
				user.setCity(userJson.optString(SECOND_ZONE_KEY));

				// bonus and totalBonus become tag and qrCode, both as strings.
				user.setTag(userJson.optString(BONUS_KEY));
				user.setQrCode(userJson.optString(TOTAL_BONUS_KEY));

				goodsArray = userJson.optJSONArray(COMPLETE_GOODS_LIST_KEY);
				completeGoods = new ArrayList<Project>();
				if (null != goodsArray) {
					for (int i = 0; i < goodsArray.length(); i++) {
						goods = new Project();
						userJson = goodsArray.optJSONObject(i);
						goods.setPageIndex(userJson.optInt(ID_KEY));
						goods.setProjectName(userJson
								.optString(PROJECT_NAME_KEY));
						// completePrice gets the unit suffix appended: 1500 becomes "1500.0元", a
						// missing price "NaN元"; salary and myBonus get the same double-to-text
						// conversion without the suffix.
						goods.setLocation(new StringBuilder()
								.append(userJson
										.optDouble(COMPLETE_PRICE_KEY))
								.append("元").toString());
						goods.setDescription(new StringBuilder().append(
								userJson.optDouble(SALARY_KEY)).toString());
						goods.setObjective(new StringBuilder().append(
								userJson.optDouble(MY_BONUS_KEY)).toString());
						completeGoods.add(goods);
					}
				}
			}
		}

	}

	public Team getUser() {
		return user;
	}


	public List<Project> getCompleteGoods() {
		return completeGoods;
	}

	

}
