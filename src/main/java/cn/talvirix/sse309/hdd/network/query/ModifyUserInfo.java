/*
 * Builds the request that updates a user's profile. The token travels as the only query parameter.
 * Profile fields and the portrait are post parameters, named in fileParamNames and returned by
 * getPostKeys. One constructor posts only a portrait, another posts nine profile fields, and the
 * third adds a back-up phone number to those nine by delegating. Every constructor reads the token
 * from Team.getInstance().getMotto(). The reply is parsed into a UserProfileResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.UserProfileResponse;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * Modify user information.
 */
public class ModifyUserInfo extends ApiRequest {
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/ModifyUserInfo";

    private static final String QUERY_NAME = "PersonalInfoQuery";

    private static final String TOKEN_KEY = "token";      //token

    private static final String USERNAME_KEY = "username";
    private static final String GENDER_KEY = "gender";
    private static final String EMAIL_KEY = "email";
    private static final String ID_NUMBER_KEY = "idNumber";
    private static final String BACK_PHONE_NUM_KEY = "backPhoneNum";
    private static final String PORTRAIT_KEY = "portrait[]";

    private static final String ADDRESS_KEY = "address";
    private static final String FIRST_ZONE_KEY = "firstZone";
    private static final String SECOND_ZONE_KEY = "secondZone";
    private static final String THIRD_ZONE_KEY = "thirdZone";
    private static final String INDUSTRY_KEY = "industry";

    /**
     * Holds only the token. Every profile value goes through putPostParam instead.
     */
    private String[] paramNames = new String[] {
    		TOKEN_KEY
    };

    /**
	 *  Posted param names.
	 */
    private String[] fileParamNames = new String[] {
    		USERNAME_KEY,
    		GENDER_KEY,
    		EMAIL_KEY,
    		ID_NUMBER_KEY,
    		ADDRESS_KEY,
    		FIRST_ZONE_KEY,
    		SECOND_ZONE_KEY,
    		THIRD_ZONE_KEY,
    		INDUSTRY_KEY,
    		BACK_PHONE_NUM_KEY,
    		PORTRAIT_KEY
    };

    
    /**
     * @param portrait The new user's portrait.
     */
    public ModifyUserInfo(String portrait){
        super();
        // The token is read once, while the request is being built, from
        // Team.getInstance().getMotto().
        putParam(TOKEN_KEY, Team.getInstance().getMotto());

        // Posts only the portrait. The other ten post keys listed in fileParamNames are not put by
        // this constructor.
        putPostParam(PORTRAIT_KEY, portrait);
    }
    
    /**
     * @param optionalName The user's new name.
     */
    public ModifyUserInfo(String optionalName, int optionalGender, String optionalEmail, String optionalIdNum,
    		String optionalAddress, int optionalIndustry, int optionalFirstZone, int optionalSecondZone,
    		int optionalThirdZone){
        super();
        putParam(TOKEN_KEY, Team.getInstance().getMotto());

        putPostParam(USERNAME_KEY, optionalName);
        System.out.println("optionalName:"+optionalName);
        // Gender, industry and the three zone levels are put as int values. The put order differs
        // from the order of fileParamNames, which only lists the names.
        putPostParam(GENDER_KEY, optionalGender);
        putPostParam(EMAIL_KEY, optionalEmail);
        putPostParam(ID_NUMBER_KEY, optionalIdNum);
        putPostParam(INDUSTRY_KEY, optionalIndustry);
        putPostParam(FIRST_ZONE_KEY, optionalFirstZone);
        putPostParam(ADDRESS_KEY, optionalAddress);
        putPostParam(SECOND_ZONE_KEY, optionalSecondZone);
        putPostParam(THIRD_ZONE_KEY, optionalThirdZone);
    }
    
    /**
     * @param optionalBackPhoneNum The new back-up phone number to bind with.
     */
    public ModifyUserInfo(String optionalName, int optionalGender, String optionalEmail, String optionalIdNum,
    		String optionalAddress, int optionalIndustry, int optionalFirstZone, int optionalSecondZone,
    		int optionalThirdZone, String optionalBackPhoneNum){
        // Delegates first, so the token and all nine fields are already set before the back-up
        // phone number is added. That makes ten post values.
        this(optionalName,optionalGender,optionalEmail,optionalIdNum,optionalAddress,optionalIndustry,
        		optionalFirstZone, optionalSecondZone,optionalThirdZone);
        putPostParam(BACK_PHONE_NUM_KEY, optionalBackPhoneNum);
    }

    @Override
    protected String getApiName() {
        return QUERY_NAME;
    }
    @Override
    protected String[] getQueryKeys() {
    	return paramNames;
    }
    @Override
    protected String[] getPostKeys() {
    	// Lists all eleven post keys, although a single constructor puts one, nine or ten of them.
    	return fileParamNames;
    }
    @Override
    public BaseResult parseResponse(String response) throws JSONException {
        // A null or empty reply returns null. Other text goes to UserProfileResponse and may throw
        // JSONException.
        return TextUtils.isEmpty(response)?  null : new UserProfileResponse(response);
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
