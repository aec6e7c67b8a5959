/*
 * Builds the request that adds a comment to a feed. The constructor stores the feed id, feed type
 * and comment text as query parameters. The overrides give the base class the API name, the query
 * key list, the endpoint path and a parser that wraps the reply in an OperationResultResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.OperationResultResponse;

import android.text.TextUtils;

import org.json.JSONException;

public class AddComment extends ApiRequest {

	private static final String QUERY_NAME = "ForumPublishCommentResponse";

	/**
	 * Feed linked this comment.
	 */
	private static final String FEED_ID_KEY = "feedId";
	
	/**
	 * Feed type.
	 */
	private static final String FEED_TYPE_KEY = "feedType";
	
	/**
	 * The comment.
	 */
	private static final String COMMENT_KEY = "comment";
	
	/**
	 * The path this query will be sent to.
	 */
	private static final String PATH = "/yingdongli/index.php?r=AppInterfaceForum/Comment/AddComment";

	private String[] paramNames = new String[] { 
			FEED_ID_KEY,
			FEED_TYPE_KEY,
			COMMENT_KEY,
			"token"
			};

	public AddComment(int feedId, int feedType, String comment) {
		super();
		putParam(FEED_ID_KEY, feedId);
		putParam(FEED_TYPE_KEY, feedType);
		putParam(COMMENT_KEY, comment);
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
		// There are no post keys, because the constructor puts every value with putParam.
		return null;
	}


	@Override
	public BaseResult parseResponse(String response) throws JSONException {
		// TextUtils.isEmpty is true for both null and a zero-length string, so either one returns
		// null instead of a result. Any other text goes to OperationResultResponse, which may
		// throw JSONException.
		return TextUtils.isEmpty(response) ? null : new OperationResultResponse(response);
	}

	@Override
	protected String getPath() {
		return PATH;
	}
}
