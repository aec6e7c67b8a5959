package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.StatusResponse2;

import android.text.TextUtils;

import org.json.JSONException;

/** Add user to friendlist by given target id.
 * 
 */
public class AddFriend extends ApiRequest {
    private String QUERY_NAME = "AddFriendQuery";

    public static final String TOKEN_KEY = "token";
    /**
     * The user id to add into friendlist.
     */
    public static final String TARGET_ID_KEY = "targetId";

    /**
     * The path this query will be sent to.
     */
    public static final String PATH = "/yingdongli/index.php?r=AppInterfaceUser/User/AddFriend";

    /**
     * Token and targetId are both listed. The targetId constructor puts only targetId, and this
     * class puts no token value.
     */
    private String[] paramNames = new String[]{
            TOKEN_KEY,
            TARGET_ID_KEY
    };

    /**
     * Leaves both keys without values.
     */
    public AddFriend(){
        super();
    }

    /**
     * @param targetId The id of the user to add.
     */
    public AddFriend(String targetId){
        super();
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
        // A null or empty reply gives null; otherwise the text is read as a StatusResponse2.
        return TextUtils.isEmpty(response)?  null : new StatusResponse2(response);
    }

    @Override
    protected String getPath() {
        return PATH;
    }
}
