package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.FlagResponse;

import android.text.TextUtils;

import org.json.JSONException;

/** Delete user from friendlist by given target id.
 * 
 */
public class DelFriend extends ApiRequest {
	private String QUERY_NAME = "DelFriendQuery";

	public static final String TOKEN_KEY = "token";
	/**
	 * The user id which want to delete from friendlist.
	 */
	public static final String TARGET_ID_KEY = "targetId";

	/**
	 * The path this query will be sent to.
	 */
	public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/DelFriend";

	/**
	 * Token and targetId are both listed. This class puts only targetId.
	 */
	private String[] paramNames = new String[] { 
			TOKEN_KEY,
			TARGET_ID_KEY
	};

	/**
	 * Leaves both keys without values.
	 */
	public DelFriend(){
		super();
	}

	/**
	 * @param targetId The id of the user to delete.
	 */
	public DelFriend(String targetId){
		super();
		// The target id is a String, as in AddFriend.
		putParam(TARGET_ID_KEY, targetId);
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
		// A null or empty reply gives null; otherwise the text is read as a FlagResponse.
		return TextUtils.isEmpty(response)?  null : new FlagResponse(response);
	}

	@Override
	protected String getPath() {
		return PATH;
	}
}
