/*
 * Describes the commission withdrawal request. The constructor adds the token, the amount as a
 * String and the pay password, all three required, and parseResult reads a non-empty reply as a
 * ResultResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ResultResponse;

import org.json.JSONException;

/**
 * 提取拥金请求
 */
public class SalaryQuery extends ApiRequest{
    private static final String QUERY_NAME="GetSalaryQuery";
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMyYDL/getSalary";

    public static final String TOKEN_KEY = "token";
    public static final String SALARY_KEY = "salary";
    public static final String PAY_PASSWORD_KEY = "payPassword";

    /**
     * The key order follows the constructor's arguments.
     */
    private String[] paramKeys = {TOKEN_KEY,SALARY_KEY,PAY_PASSWORD_KEY};

    public SalaryQuery() {
    }

    /**
     * The amount is passed through as text; no formatting or range check is done here.
     */
    public SalaryQuery(String token,String salary,String payPassword) {
        addParam(TOKEN_KEY,token);
        addParam(SALARY_KEY, salary);
        addParam(PAY_PASSWORD_KEY,payPassword);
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
        // Null or empty data returns null.
        return TextUtils.isEmpty(data) ? null : new ResultResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
