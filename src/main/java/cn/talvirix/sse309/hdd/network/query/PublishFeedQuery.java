/*
 * Publishes a formal forum feed from a Contract object and one image path. The constructor copies
 * fourteen Contract getter results with putParam into the keys of requiredKeys, all except token.
 * It puts four more values into the optional keys with putPostParam, and getPostKeys returns those
 * keys. A non-empty reply becomes a ValidationResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.model.Contract;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ValidationResponse;

import org.json.JSONException;

public class PublishFeedQuery extends ApiRequest {
    private static final String queryName = "ForumPublishFormalQuery";

    private static final String firstZoneKey  = "firstZone";
    private static final String secondZoneKey = "secondZone";
    private static final String thirdZoneKey  = "thirdZone";

    private static final String firstProductKey  = "firstProduct";
    private static final String secondProductKey = "secondProduct";

    private static final String feedKindKey = "feedKind";

    private static final String commissionKey  = "commission";
    private static final String comRatioKey    = "comRatio";
    private static final String comPayStandardKey = "comPayStandard";
    private static final String comPayTimeKey  = "comPayTime";

    private static final String titleKey        = "title";
    private static final String priceKey        = "price";
    private static final String unitKey         = "unit";
    private static final String descriptionsKey = "descriptions";
    private static final String phoneNumKey     = "phoneNum";
    private static final String emailKey        = "email";
    private static final String wechatKey       = "wechat";
    /**
     * The key name includes the brackets, and one path string is put under it.
     */
    private static final String imagesKey       = "images[]";

    private static final String path = "/demoapp/index.php?r=AppInterfaceForum/PublishFeed/PublishFormalFeed";

    /**
     * There are fifteen names here, and the constructor fills fourteen of them, all except token.
     */
    private String[] requiredKeys = new String[]{firstZoneKey, secondZoneKey, thirdZoneKey,
            firstProductKey, secondProductKey, feedKindKey, comRatioKey, comPayStandardKey,
            comPayTimeKey, titleKey, priceKey, unitKey, descriptionsKey, phoneNumKey, "token"};

    /**
     * Each of these four is filled through putPostParam.
     */
    private String[] optionalKeys = new String[]{commissionKey, emailKey, wechatKey, imagesKey};


    /**
     * A null publishFeed throws NullPointerException at the first getter call, before any
     * parameter is put.
     */
    public PublishFeedQuery(Contract publishFeed, String imagesFilePath) {
        // Key names and getter names differ, and the pairing is exactly as written: firstZone gets
        // getKind, secondZone gets getLevel and thirdZone gets getRank.
        putParam(firstZoneKey, publishFeed.getKind());
        putParam(secondZoneKey, publishFeed.getLevel());
        putParam(thirdZoneKey, publishFeed.getRank());

        // firstProduct takes getScore, secondProduct takes getAmount, and feedKind below takes
        // getQuantity.
        putParam(firstProductKey, publishFeed.getScore());
        putParam(secondProductKey, publishFeed.getAmount());

        putParam(feedKindKey, publishFeed.getQuantity());

        // comRatio takes getSubtitle, comPayStandard takes getDuration and comPayTime takes
        // getPeriod.
        putParam(comRatioKey, publishFeed.getSubtitle());
        putParam(comPayStandardKey, publishFeed.getDuration());
        putParam(comPayTimeKey, publishFeed.getPeriod());

        // title takes getRegion, price takes getCode, unit takes getFlag, descriptions takes
        // getContact and phoneNum takes getPhone.
        putParam(titleKey, publishFeed.getRegion());
        putParam(priceKey, publishFeed.getCode());
        putParam(unitKey, publishFeed.getFlag());
        putParam(descriptionsKey, publishFeed.getContact());
        putParam(phoneNumKey, publishFeed.getPhone());

        // commission takes getTitle and wechat takes getWebsite; imagesFilePath is passed on
        // without any null or empty check.
        putPostParam(commissionKey, publishFeed.getTitle());
        putPostParam(emailKey, publishFeed.getEmail());
        putPostParam(wechatKey, publishFeed.getWebsite());
        putPostParam(imagesKey, imagesFilePath);
    }

    @Override
    protected String getApiName() {
        return queryName;
    }

    @Override
    protected String[] getQueryKeys() {
        return requiredKeys;
    }

    @Override
    protected String[] getPostKeys() {
        return optionalKeys;
    }

    @Override
    public BaseResult parseResponse(String responseStr) throws JSONException {
        // Null or empty text gives null; otherwise a ValidationResponse is built.
        return TextUtils.isEmpty(responseStr) ?
                null : new ValidationResponse(responseStr);
    }

    @Override
    protected String getPath() {
        return path;
    }
}
