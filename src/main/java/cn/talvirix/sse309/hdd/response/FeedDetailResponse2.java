/*
 * Parses a feed-detail reply into one Contract. When the result code is 1, the constructor creates
 * the Contract and reads the content object. It then runs parseDetail, which fills scalar fields
 * and images from the feedDetail object, and then parseComments, which appends the comment list.
 * Both parse methods share detail and contentJson, so those two fields must be set before either
 * method runs. Missing keys fall back to org.json defaults (0 from optInt, an empty string from
 * optString), so absent data gives zeroed fields rather than an error.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.model.Contract;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class FeedDetailResponse2 extends JsonObjectResult {
    /**
     * These are the JSON keys read from the reply. Several of them are stored through Contract or
     * Banner setters whose names differ from the key, as paired in the two parse methods.
     */
    private static final String EXT = "ext";
    private static final String RATIO = "ratio";
    private static final String VIEW_COUNT = "viewCount";
    private static final String PRICE = "price";
    private static final String UNIT = "unit";
    private static final String DESCRIPTIONS = "descriptions";
    private static final String PHONE_NUM = "phoneNum";
    private static final String EMAIL = "email";
    private static final String WECHAT = "wechat";
    private static final String SHARE_URL = "shareUrl";
    private static final String IS_COLLECTED = "isCollected";
    private static final String COMMENTS = "comments";
    private static final String COMMENT_ID = "commentId";
    private static final String USER_ID = "userId";
    private static final String USER_NICK_NAME = "userNickName";
    private static final String COMMENT_TIME = "commentTime";
    private static final String USER_PORTRAIT = "userPortrait";
    private static final String COMMENT = "comment";
    private static final String IF_DELETE = "ifDelete";
    private static final String FEED_DETAIL = "feedDetail";
    private static final String FIRST_ZONE = "firstZone";
    private static final String SECOND_ZONE = "secondZone";
    private static final String THIRD_ZONE = "thirdZone";
    private static final String FIRST_PRODUCT = "firstProduct";
    private static final String SECOND_PRODUCT = "secondProduct";
    private static final String FEED_KIND = "feedKind";
    private static final String SALARY = "salary";
    private static final String SALARY_RATIO = "salaryRatio";
    private static final String SALARY_PAY_STANDARD = "salaryPayStandard";
    private static final String SALARY_PAY_TIME = "salaryPayTime";
    private static final String TITLE = "title";
    private static final String AUTHOR = "author";
    private static final String AUTHOR_ID = "authorId";
    private static final String AUTHOR_PORTRAIT = "authorPortrait";
    private static final String UPDATE_TIME = "updateTime";
    private static final String IMAGES = "images";
    private static final String IMAGE_DIR = "imageDir";

    private ImageRef portrait;
    private ArrayList<ImageRef> images;
    private Banner comment;
    private ArrayList<Banner> comments;

    /**
     * This is created only for a reply with result code 1 and stays null otherwise, and getDetail
     * hands back that null.
     */
    private Contract detail;

    private JSONObject contentJson;

    public FeedDetailResponse2(String json) throws JSONException {
		super(json);
        if(1 == getResultCode()) {
            detail = new Contract();
            contentJson = getContent();
            parseDetail();
            parseComments();
        }
	}

    /**
     * Copies the feedDetail object into detail through fixed key-to-setter pairs that do not
     * follow the key names; for example, the salary string goes to setTitle and the title string
     * goes to setRegion. A new field must be paired here on both sides. If feedDetail is missing
     * or is not an object, detail keeps its defaults.
     */
    private void parseDetail() throws JSONException {
        JSONObject json = contentJson.optJSONObject(FEED_DETAIL);
        if(null != json) {
            detail.setKind(json.optInt(FIRST_ZONE));
            detail.setLevel(json.optInt(SECOND_ZONE));
            detail.setRank(json.optInt(THIRD_ZONE));
            detail.setScore(json.optInt(FIRST_PRODUCT));
            detail.setAmount(json.optInt(SECOND_PRODUCT));
            detail.setQuantity(json.optInt(FEED_KIND));
            detail.setTitle(json.optString(SALARY));
            detail.setDuration(json.optInt(SALARY_PAY_STANDARD));
            detail.setPeriod(json.optInt(SALARY_PAY_TIME));
            detail.setSubtitle(json.optString(SALARY_RATIO));
            detail.setRegion(json.optString(TITLE));
            detail.setAddress(json.optString(AUTHOR));
            // authorId is read as an int and kept through setPriority, so a missing or non-numeric
            // value becomes 0.
            detail.setPriority(json.optInt(AUTHOR_ID));
            detail.setDescription(json.optString(UPDATE_TIME));
            detail.setStage(json.optInt(VIEW_COUNT));
            detail.setCode(json.optString(PRICE));
            detail.setFlag(json.optInt(UNIT));
            detail.setContact(json.optString(DESCRIPTIONS));
            detail.setPhone(json.optString(PHONE_NUM));
            detail.setEmail(json.optString(EMAIL));
            detail.setWebsite(json.optString(WECHAT));
            detail.setNote(json.optString(SHARE_URL));
            // isCollected is read with optInt, so a missing key is stored as 0.
            detail.setSequence(json.optInt(IS_COLLECTED));

            // The author portrait is set only when the object is present. Each ImageRef takes
            // imageDir as its prefix, ext as its suffix and ratio as its size, the same triple
            // used for the images array below.
            JSONObject image = json.optJSONObject(AUTHOR_PORTRAIT);
            if(null != image) {
                ImageRef portrait = new ImageRef();
                portrait.setPrefix(image.optString(IMAGE_DIR));
                portrait.setSuffix(image.optString(EXT));
                portrait.setSize(image.optInt(RATIO));
                detail.setImage(portrait);
            }

            // Images are appended with addImage in array order, so their order on detail matches
            // the reply.
            JSONArray array = json.optJSONArray(IMAGES);
            if(null != array) {
                for(int index=0; index < array.length(); index ++) {
                    JSONObject item = array.optJSONObject(index);
                    ImageRef ref = new ImageRef();
                    ref.setPrefix(item.optString(IMAGE_DIR));
                    ref.setSuffix(item.optString(EXT));
                    ref.setSize(item.optInt(RATIO));
                    detail.addImage(ref);
                }
            }
        }
    }

    /**
     * Builds one Banner per comment object and skips array entries that are not objects. It then
     * passes the whole list to detail in a single addItems call. That call happens only when the
     * comments array exists, so an empty array adds an empty list while a missing array adds
     * nothing.
     */
    private void parseComments() throws JSONException {
        JSONArray array = contentJson.optJSONArray(COMMENTS);
        ArrayList<Banner> comments = new ArrayList<Banner>();
        if(null != array) {
            for(int index=0; index < array.length(); index++) {
                JSONObject json = array.optJSONObject(index);
                if(null != json) {
                    Banner comment = new Banner();
                    comment.setId(json.optInt(COMMENT_ID));
                    // userId goes to setSortOrder, commentTime to setThumbUrl, nickname to
                    // setTitle and the comment text to setLink, so code reading a comment must use
                    // those getters.
                    comment.setSortOrder(json.optInt(USER_ID));
                    comment.setThumbUrl(json.optString(COMMENT_TIME));
                    comment.setTitle(json.optString(USER_NICK_NAME));
                    comment.setLink(json.optString(COMMENT));
                    comment.setType(json.optInt(IF_DELETE));
                    JSONObject portrait = json.optJSONObject(USER_PORTRAIT);
                    if(null != portrait) {
                        ImageRef ref = new ImageRef();
                        ref.setPrefix(portrait.optString(IMAGE_DIR));
                        ref.setSuffix(portrait.optString(EXT));
                        ref.setSize(portrait.optInt(RATIO));
                        comment.setItem(ref);
                    }
                    comments.add(comment);
                }
            }
            detail.addItems(comments);
        }
    }


    /**
     * Returns null unless the reply's result code was 1.
     */
    public Contract getDetail() {
        return detail;
    }

}
