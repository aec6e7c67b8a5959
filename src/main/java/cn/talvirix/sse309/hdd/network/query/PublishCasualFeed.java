package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ResultFlagResponse;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * The query to publish a casual feed.
 */
public class PublishCasualFeed extends ApiRequest {
	private static final String QUERY_NAME = "ForumPublishCasualQuery";

	/**
	 * The title the user inputs.
	 */
	private static final String TITLE_KEY = "title";
	/**
	 * The content the user inputs.
	 */
	private static final String CONTENT_KEY = "content";
	/**
	 * The picture data.
	 */
	private static final String IMAGES_KEY = "images[]";

	/**
	 * The path this query will be sent to.
	 */
	private static final String PATH = "/yingdongli/index.php?r=AppInterfaceForum/PublishFeed/PublishCasualFeed";

	/**
	 * Parameter names in API, used to fill up our ApiRequest.
	 */
	private String[] paramNames = new String[] { TITLE_KEY, CONTENT_KEY,
			"token"
	};

	/**
	 * Post parameter names in API.
	 */
	private String[] fileParamNames = new String[] { IMAGES_KEY };

	/**
	 * Generates a query to publish a casual feed.
	 * 
	 * @param title
	 *            The title the user inputs.
	 * @param content
	 *            The content the user inputs.
	 * @param imageData
	 *            The image attachment the user picks.
	 */
	public PublishCasualFeed(String title, String content, String imageData) {
		super();
		// Title and content are query parameters; only the image is a post parameter.
		putParam(TITLE_KEY, title);
		putParam(CONTENT_KEY, content);
		// A single image string is posted under images[], the PHP array-style name. The "token"
		// key listed in paramNames gets no value here.
		putPostParam(IMAGES_KEY, imageData);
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
		return fileParamNames;
	}

	@Override
	public BaseResult parseResponse(String response) throws JSONException {
		// A null or empty reply gives null; otherwise the text is read as a ResultFlagResponse.
		return TextUtils.isEmpty(response)?  null : new ResultFlagResponse(response);
	}

	@Override
	protected String getPath() {
		return PATH;
	}
}
