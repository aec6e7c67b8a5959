/*
 * Builds the request that deletes a forum comment by id. The constructor puts the id as a query
 * parameter. The overrides name the API, list the token and comment id keys, give the endpoint
 * path and parse the reply into a SimpleStatusResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.SimpleStatusResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class DeleteComment extends ApiRequest {

	private String QUERY_NAME = "ForumDeleteCommentQuery";

	public static final String TOKEN_KEY = "token";
	/**
	 * Comment to be deleted.
	 */
	public static final String COMMENT_ID_KEY = "commentId";

	/**
	 * The path this query will be sent to.
	 */
	public static final String PATH = "/yingdongli/index.php?r=AppInterfaceForum/Comment/DeleteComment";

	private String[] paramNames = new String[] {
		TOKEN_KEY,
		COMMENT_ID_KEY,
	};

	/**
	 * The id is put as an int. This class has no no-argument constructor, so every instance
	 * carries a comment id.
	 */
	public DeleteComment(int commentId){
		super();
		putParam(COMMENT_ID_KEY, commentId);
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
		// Null or empty text returns null. Anything else may throw JSONException from
		// SimpleStatusResponse.
		return TextUtils.isEmpty(response) ? null : new SimpleStatusResponse(response);
	}

	@Override
	protected String getPath() {
		return PATH;
	}
}
