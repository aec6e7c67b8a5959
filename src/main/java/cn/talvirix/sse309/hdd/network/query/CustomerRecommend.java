package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.StatusMessageResponse;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * Submits a customer recommendation for a project.
 */
public class CustomerRecommend extends ApiRequest {
	private static final String QUERY_NAME = "CollectFeedQuery";

	/**
	 * The user's token.
	 */
	private static final String TOKEN_KEY = "token";

	/**
	 * The recommendation type.
	 */
	private static final String TYPE_KEY = "type";
	
	/**
	 * The id of the project recommended.
	 */
	private static final String PROJECT_ID_KEY = "projectId";
	
	/**
	 * The customer's user name.
	 */
	private static final String USERNAME_KEY = "username";
	
	/**
	 * The customer's phone number.
	 */
	private static final String PHONE_NUMBER_KEY = "phoneNumber";
	
	/**
	 * Remark.
	 */
	private static final String REMARK_KEY = "remark";
	
	/**
	 * The path this query will be sent to.
	 */
	private static final String PATH = "/yingdongli/index.php?r=AppInterfaceMyYDL/customerRecommendAndRecord";

	/**
	 * All six values are query parameters. getPostKeys returns null, so none of the customer's
	 * details is in a posted set.
	 */
	private String[] paramNames = new String[] { 
			TOKEN_KEY,
			TYPE_KEY,
			PROJECT_ID_KEY,
			USERNAME_KEY,
			PHONE_NUMBER_KEY,
			REMARK_KEY
	};

	/**
	 * @param token The user's token.
	 * @param type The recommendation type.
	 * @param projectId The id of the project recommended.
	 * @param username The customer's user name.
	 * @param phoneNumber The customer's phone number.
	 * @param remark Remark.
	 */
	public CustomerRecommend(String token, int type, int projectId, String username, String phoneNumber, String remark) {
		// Here the caller passes the token in, rather than it being read from Team as in
		// ModifyUserInfo. type and projectId are ints and go through the int form of putParam.
		super();
		putParam(TOKEN_KEY, token);
		putParam(TYPE_KEY, type);
		putParam(PROJECT_ID_KEY, projectId);
		putParam(USERNAME_KEY, username);
		putParam(PHONE_NUMBER_KEY, phoneNumber);
		// remark is put just like the other values, so a null remark is still passed to putParam.
		putParam(REMARK_KEY, remark);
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
		return null;
	}

	@Override
	public BaseResult parseResponse(String response) throws JSONException {
		// A null or empty reply gives null; otherwise the text is read as a StatusMessageResponse.
		return TextUtils.isEmpty(response)?  null : new StatusMessageResponse(response);
	}

	@Override
	protected String getPath() {
		return PATH;
	}
}
