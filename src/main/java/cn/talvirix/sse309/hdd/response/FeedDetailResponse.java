/*
 * Parses a feed detail and its comments from a successful JsonObjectResult into one Shop object.
 * The constructor creates the Shop and takes the content as root. Then parseDetail and
 * parseComments both read root and write into that Shop, so both fields must be set before either
 * helper runs. For any result code other than 1 nothing is parsed, and getDetail returns null.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Shop;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了动态详情及其评论的响应结果
 */
public class FeedDetailResponse extends JsonObjectResult {
    private static final String USER_NICK_NAME = "userNickName";
    private static final String COMMENT_TIME = "commentTime";
    private static final String USER_PORTRAIT = "userPortrait";
    private static final String COMMENT = "comment";
    private static final String IF_DELETE = "ifDelete";
    private static final String SHARE_URL = "shareUrl";
    private static final String FEED_DETAIL = "feedDetail";
    private static final String TITLE = "title";
    private static final String AUTHOR = "author";
    private static final String AUTHOR_ID = "authorId";
    private static final String AUTHOR_PORTRAIT = "authorPortrait";
    private static final String UPDATE_TIME = "updateTime";
    private static final String CONTENT = "content";
    private static final String IMAGES = "images";
    private static final String IMAGE_DIR = "imageDir";
    private static final String EXT = "ext";
    private static final String RATIO = "ratio";
    private static final String VIEW_COUNT = "viewCount";
    private static final String IS_COLLECTED = "isCollected";
    private static final String COMMENTS = "comments";
    private static final String COMMENT_ID = "commentId";
    private static final String USER_ID = "userId";

    private Banner comment;
    private ArrayList<Banner> commentList;
    private ImageRef portrait;
    private ArrayList<ImageRef> imageList;
    /**
     * Set by parseDetail to the feedDetail object, or to null when that key is absent.
     */
    JSONObject feedDetail;
    /**
     * Recreated on every parseComments call, so it is an empty list rather than null when there
     * are no comments.
     */
    ArrayList<Banner> comments;


    private Shop detail;

    private JSONObject root;
    /**
     * 构造FeedDetailResponse对象
     *
     * @param jsonStr 封装了响应结果的json字符串
     * @throws org.json.JSONException 如果封装了响应结果的json字符串无效
     */
    public FeedDetailResponse(String jsonStr) throws JSONException {
        super(jsonStr);

        if(1 == getResultCode()) {
            detail = new Shop();
            root = getContent();

            parseDetail();
            parseComments();
        }
    }

    /**
     * Copies feedDetail onto Shop setters used as slots: author to subtitle, authorId to id,
     * updateTime to city, viewCount to level, isCollected to rank, content to region and shareUrl
     * to note. Missing keys give optString's empty text or optInt's 0.
     */
    private void parseDetail() throws JSONException {
        feedDetail = root.optJSONObject(FEED_DETAIL);

        if(feedDetail != null) {
            detail.setTitle(feedDetail.optString(TITLE));
            detail.setSubtitle(feedDetail.optString(AUTHOR));
            detail.setId(feedDetail.optInt(AUTHOR_ID));
            detail.setCity(feedDetail.optString(UPDATE_TIME));
            detail.setLevel(feedDetail.optInt(VIEW_COUNT));
            detail.setRank(feedDetail.optInt(IS_COLLECTED));

            detail.setRegion(feedDetail.optString(CONTENT));
            detail.setNote(feedDetail.optString(SHARE_URL));


            // The author portrait becomes the primary item only when present; otherwise
            // setPrimaryItem is not called.
            JSONObject authorPortraitJson = feedDetail.optJSONObject(AUTHOR_PORTRAIT);
            if(authorPortraitJson != null) {
                ImageRef authorPortrait = new ImageRef();
                authorPortrait.setPrefix(authorPortraitJson.optString(IMAGE_DIR));
                authorPortrait.setSuffix(authorPortraitJson.optString(EXT));
                authorPortrait.setSize(authorPortraitJson.optInt(RATIO));
                detail.setPrimaryItem(authorPortrait);
            }

            // Each array element becomes an ImageRef appended with addItem in server order; for
            // example, three images give three addItem calls for indexes 0, 1 and 2.
            JSONArray images = feedDetail.optJSONArray(IMAGES);

            JSONObject imageJson;
            ImageRef image;
            if(images != null) {
                for (int i = 0; i < images.length(); i ++) {
                    imageJson = images.optJSONObject(i);
                    image = new ImageRef();
                    image.setPrefix(imageJson.optString(IMAGE_DIR));
                    image.setSuffix(imageJson.optString(EXT));
                    image.setSize(imageJson.optInt(RATIO));
                    detail.addItem(image);
                }
            }
        }

    }

    /**
     * Maps each comment object to a Banner: commentId to id, userId to sort order, commentTime to
     * thumbUrl, nickname to title, comment text to link and ifDelete to type.
     */
    private void parseComments() throws JSONException {
        JSONArray commentArray = root.optJSONArray(COMMENTS);

        comments = new ArrayList<Banner>();
        Banner comment;
        JSONObject commentJson;
        if(commentArray != null) {
            for (int i = 0; i < commentArray.length(); i ++) {
                commentJson = commentArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped rather than added as empty
                // banners.
                if(commentJson != null) {
                    comment = new Banner();
                    comment.setId(commentJson.optInt(COMMENT_ID));
                    comment.setSortOrder(commentJson.optInt(USER_ID));

                    comment.setThumbUrl(commentJson.optString(COMMENT_TIME));
                    comment.setTitle(commentJson.optString(USER_NICK_NAME));
                    comment.setLink(commentJson.optString(COMMENT));
                    comment.setType(commentJson.optInt(IF_DELETE));


                    JSONObject userPortraitJson = commentJson.optJSONObject(USER_PORTRAIT);
                    if(userPortraitJson != null) {
                        ImageRef userPortrait = new ImageRef();
                        userPortrait.setPrefix(userPortraitJson.optString(IMAGE_DIR));
                        userPortrait.setSuffix(userPortraitJson.optString(EXT));
                        userPortrait.setSize(userPortraitJson.optInt(RATIO));
                        comment.setItem(userPortrait);
                    }

                    comments.add(comment);
                }
            }
            // The list is attached only when the comments key exists, so without it setBanners is
            // never called.
            detail.setBanners(comments);
        }
    }

    public Shop getDetail() {
        return detail;
    }
}
