/*
 * Requests the commission withdrawal list for a zone, product and price filter. The constructor
 * adds the token, three zone codes, two product codes, a price and a last id, all as Strings and
 * all required. getUrl gives a fixed path and parseResult turns a non-empty reply into a
 * SalaryListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.SalaryListResponse;

import org.json.JSONException;

/**
 * 获取对应产品的拥金提取列表
 */
public class SalaryNoticeQuery extends ApiRequest {
    public static final String QUERY_NAME = "GetSalaryNoticeQuery";
    public static final String TOKEN_KEY = "token";
    public static final String FIRST_ZONE_KEY = "firstZone";
    public static final String SECOND_ZONE_KEY = "secondZone";
    public static final String THIRD_ZONE_KEY = "thirdZone";
    public static final String FIRST_PRODUCT_KEY = "firstProduct";
    public static final String SECOND_PRODUCT_KEY = "secondProduct";
    public static final String PRICE_KEY = "price";
    public static final String LAST_ID_KEY = "lastId";
    /**
     * Eight required keys, in the same order as the constructor's parameters. getRequiredKeys
     * returns this instance array directly.
     */
    private String[] paramKeys = {TOKEN_KEY, FIRST_ZONE_KEY, SECOND_ZONE_KEY, THIRD_ZONE_KEY
            , FIRST_PRODUCT_KEY, SECOND_PRODUCT_KEY, PRICE_KEY, LAST_ID_KEY};
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMyYDL/getSalaryNotice";

    /**
     * 构建对象
     */
    public SalaryNoticeQuery() {
    }

    /**
     * Every argument is a String, including the zone, product, price and id values. Each is passed
     * to addParam as given, with no null or format check in this class.
     */
    public SalaryNoticeQuery(
            String token,
            String firstZone,
            String secondZone,
            String thirdZone,
            String firstProduct,
            String secondProduct,
            String price,
            String lastId) {
        addParam(TOKEN_KEY, token);
        addParam(FIRST_ZONE_KEY, firstZone);
        addParam(SECOND_ZONE_KEY, secondZone);
        addParam(THIRD_ZONE_KEY, thirdZone);
        addParam(FIRST_PRODUCT_KEY, firstProduct);
        addParam(SECOND_PRODUCT_KEY, secondProduct);
        addParam(PRICE_KEY, price);
        addParam(LAST_ID_KEY, lastId);
    }

    @Override
    protected String getQueryName() {
        return QUERY_NAME;
    }

    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getOptionalKeys() {
        return null;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        // Returns null when data is null or empty; JSON errors from SalaryListResponse propagate
        // to the caller.
        return TextUtils.isEmpty(data) ? null : new SalaryListResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
