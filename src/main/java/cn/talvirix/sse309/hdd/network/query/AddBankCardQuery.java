/*
 * Describes the add-bank-card API request. The four-argument constructor stores the token, bank
 * name, card number and real name as parameters under the keys listed as required, getUrl supplies
 * the fixed endpoint path, and parseResult turns a non-empty reply into a DetailMessageResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.DetailMessageResponse;

import org.json.JSONException;

/**
 * 请求添加银行卡
 */
public class AddBankCardQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String BANK_NAME_KEY = "bankName";
    public static final String BANK_CARD_NUM_KEY = "bankCardNum";
    public static final String REAL_NAME_KEY = "realName";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMyYDL/addBankCard";
    private static final String QUERY_NAME = "AddBankCardQuery";
    /**
     * All four keys are required, and getRequiredKeys returns this array as it is, so changing it
     * changes every request built from this class.
     */
    private String[] paramKeys = {TOKEN_KEY, BANK_NAME_KEY, BANK_CARD_NUM_KEY, REAL_NAME_KEY};

    public AddBankCardQuery() {
    }

    public AddBankCardQuery(String token, String bankName, String bankCardNum, String realName) {
        addParam(TOKEN_KEY, token);
        addParam(BANK_NAME_KEY, bankName);
        addParam(BANK_CARD_NUM_KEY, bankCardNum);
        addParam(REAL_NAME_KEY, realName);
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
        // Null or empty reply text yields null instead of a response object.
        return TextUtils.isEmpty(data) ? null : new DetailMessageResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
