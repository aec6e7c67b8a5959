package cn.talvirix.sse309.hdd.network.query;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.CollectionStatusResponse;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * Collects one forum feed, identified by the pair of feed id and feed type.
 */
public class CollectFeed extends ApiRequest {

	private static final String QUERY_NAME = "CollectFeedQuery";
	/**
	 * The id of the feed.
	 */
	private static final String FEED_ID_KEY = "feedId";
	
	/**
	 * The type of the feed.
	 */
	private static final String FEED_TYPE_KEY = "feedType";
	
	/**
	 * The path this query will be sent to.
	 */
	private static final String PATH = "/yingdongli/index.php?r=AppInterfaceForum/ForumContent/CollectFeed";

	/**
	 * "token" is listed as a literal with no constant. The constructor puts only feedId and
	 * feedType.
	 */
	private String[] paramNames = new String[] { 
			FEED_ID_KEY,
			FEED_TYPE_KEY,
			"token"
			};

	/**
	 * @param feedId The id of the feed to collect.
	 * @param feedType The type of the feed.
	 */
	public CollectFeed(int feedId, int feedType) {
		super();
		// Both ids are ints and go through the int form of putParam.
		putParam(FEED_ID_KEY, feedId);
		putParam(FEED_TYPE_KEY, feedType);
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
		// A null or empty reply gives null; otherwise the text is read as a
		// CollectionStatusResponse.
		return TextUtils.isEmpty(response) ? null : new CollectionStatusResponse(response);
	}

	@Override
	protected String getPath() {
		return PATH;
	}
}
