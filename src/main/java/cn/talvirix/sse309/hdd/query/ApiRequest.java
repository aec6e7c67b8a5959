/*
 * Base class for API requests: it collects query and post parameters, builds the request URL and
 * parses the JSON reply. The constructor seeds the token into the query map, and also into the
 * post map when the user is logged in. Subclasses name the keys to send and the path. buildQuery
 * joins every query key, throwing MissingParamException for any key without a value, and then
 * appends the post keys; getQueryUrl and getBaseUrl put the server from getServer in front of the
 * path. By default, parseResponse wraps a non-empty reply in a JsonResult.
 */
package cn.talvirix.sse309.hdd.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.AppData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

public abstract class ApiRequest {
    protected static final String TOKEN_KEY = "token";
    private static final String PROTOCOL = "http";
    private static final String HOST = "203.0.113.10";
    private static final String PORT = "80";
    /** The system property that holds the server address (protocol://host:port); see README. */
    public static final String BASE_PROPERTY = "hdd.api.base";

    /**
     * Values for the keys listed by getQueryKeys; each listed key must be present here, or
     * buildQuery throws.
     */
    private HashMap<String, String> queryParams = new HashMap<String, String>();
    /**
     * Values for the keys listed by getPostKeys; buildQuery appends only the ones present, except
     * for the first post key when there are no query keys.
     */
    private HashMap<String, String> postParams = new HashMap<String, String>();

    public ApiRequest() {
        this.initToken();
    }

    private void initToken() {
        if (AppData.isLoggedIn()) {
            queryParams.put(TOKEN_KEY, AppData.userSession.getToken());
            postParams.put(TOKEN_KEY, AppData.userSession.getToken());
        } else {
            // When logged out, the token is an empty string in the query map and absent from the
            // post map.
            queryParams.put(TOKEN_KEY, "");
        }
    }


    /**
     * 保存请求参数到HashMap的key-value中去
     * @param key
     * @param value : String
     */
    public void putParam(String key, String value) {
        // A null key or a null value is ignored, which leaves any earlier value for that key in
        // place.
        if (key != null && value != null) {
            queryParams.put(key, value);
        }
    }

    public void putParam(String key, int value) {
        if (key != null) {
            queryParams.put(key, String.valueOf(value));
        }
    }

    public void putPostParam(String key, String value) {
        // Unlike putParam, a null value is stored here.
        if (key != null) {
            postParams.put(key, value);
        }
    }

    public void putPostParam(String key, int value) {
        if (key != null) {
            postParams.put(key, String.valueOf(value));
        }
    }

    /*
     * The other form of the same request API, used by some requests: addParam = putParam
     * (required), addOptionalParam = putPostParam (sent only when set), getRequiredKeys =
     * getQueryKeys, getOptionalKeys = getPostKeys, getQueryName = getApiName, parseResult =
     * parseResponse and getUrl = getPath. A request overrides one name of each pair.
     */
    public void addParam(String key, String value) {
        putParam(key, value);
    }

    public void addParam(String key, int value) {
        putParam(key, value);
    }

    public void addOptionalParam(String key, String value) {
        putPostParam(key, value);
    }

    public void addOptionalParam(String key, int value) {
        putPostParam(key, value);
    }

    /**
     * Empty by default, so a request that overrides neither name sends no required parameters.
     */
    protected String[] getRequiredKeys() {
        return new String[0];
    }

    protected String[] getOptionalKeys() {
        // null by default; buildQuery treats null and an empty array the same way.
        return null;
    }

    protected String getQueryName() {
        // The class's simple name is the default API name reported in MissingParamException.
        return getClass().getSimpleName();
    }

    public BaseResult parseResult(String data) throws JSONException {
        return parseJson(data);
    }

    protected String getUrl() {
        // Subclasses supply the path that follows the server address; the default returns null.
        return null;
    }

    /**
     * @see ApiRequest#getQueryKeys()
     */
    protected String buildQuery() throws MissingParamException,
            UnsupportedEncodingException {
        StringBuffer queryBuffer = new StringBuffer();
        String[] keys = this.getQueryKeys();
        String[] postKeys = this.getPostKeys();

        // With no keys of either kind, the result is null; getQueryKeys must return an array, not
        // null, because its length is read before any null check.
        if (keys.length == 0 && (postKeys == null || postKeys.length == 0)) {
            return null;
        }

        //将请求参数拼接到url中去
        if (keys != null && keys.length > 0) {
            // For example, keys {token, id} with token "t" and id 5 give "token=t&id=5"; values
            // are appended as stored.
            queryBuffer = queryBuffer.append(keys[0]).append("=")
                    .append(getParam(keys[0]));
            for (int i = 1; i < keys.length; ++i) {
                queryBuffer.append("&").append(keys[i]).append("=")
                        .append(getParam(keys[i]));
            }
        }

        if (postKeys != null && postKeys.length > 0) {
            // After the query keys, each post key that has a value is appended with a leading "&".
            if (queryBuffer.length() > 0) {
                for (int i = 0; i < postKeys.length; ++i) {
                    if (getPostParam(postKeys[i]) != null) {
                        queryBuffer.append("&").append(postKeys[i]).append("=")
                                .append(getPostParam(postKeys[i]));
                    }
                }
            } else {
                // With no query keys, the first post key starts the string without "&" even when
                // it has no value; later post keys need a value.
                queryBuffer = queryBuffer.append(postKeys[0]).append("=")
                        .append(getPostParam(postKeys[0]));
                for (int i = 1; i < postKeys.length; ++i) {
                    if (getPostParam(postKeys[i]) != null) {
                        queryBuffer.append("&").append(postKeys[i]).append("=")
                                .append(getPostParam(postKeys[i]));
                    }
                }
            }
        }
        return queryBuffer.toString();
    }

    /**
     * 获取请求的url,包括请求参数
     * @throws MissingParamException
     * @throws UnsupportedEncodingException
     */
    public String getQueryUrl() throws MissingParamException,
            UnsupportedEncodingException {
        String query = this.buildQuery();
        String url;

        if (query == null) {
            // No parameters gives the bare base URL, with no "?".
            query = "";
        } else {
            query = "?" + query;
        }

        //protocol://domain:port/path/?query
        url = getBaseUrl() + query;

        return url;
    }

    /**
     * 获取请求的url,是基本url,跟上文并不相同,不包括请求参数
     * 用于文件上传
     * protocol://domain:port/path
     * @throws MissingParamException
     * @throws UnsupportedEncodingException
     */

    public String getBaseUrl() throws MissingParamException,
            UnsupportedEncodingException {
        String url = getServer() + this.getPath();
        return url;
    }

    /** protocol://host:port of the app's server: the system property hdd.api.base, else the built-in address */
    public static String getServer() {
        return System.getProperty(BASE_PROPERTY, PROTOCOL + "://" + HOST + ":" + PORT);
    }

    /**
     * 获取请求参数
     *
     * @param key
     * @return
     * @throws MissingParamException
     */
    private String getParam(String key) throws MissingParamException {
        String value = queryParams.get(key);
        // A missing required value stops the whole query; the exception carries the key and
        // getApiName().
        if (value == null) {
            throw new MissingParamException(key, this.getApiName());
        }
        return value;
    }

    private String getPostParam(String key) {
        String value = postParams.get(key);
        return value;
    }

    /**
     * @param json
     * @see BaseResult
     * @throws JSONException
     */
    protected BaseResult parseJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            // Empty or null text yields null rather than a parse error.
            return null;
        }
        return new JsonResult(json);
    }

    /*
     * ================= Abstract Methods ================
     */

    /**
     * @param response Not null
     * @return ResultObj
     * @throws JSONException
     */
    public BaseResult parseResponse(String response)
            throws JSONException {
        return parseResult(response);
    }

    // 该方法会包含在MissingParamException中返回
    protected String getApiName() {
        return getQueryName();
    }

    protected String[] getQueryKeys() {
        return getRequiredKeys();
    }

    protected String[] getPostKeys() {
        return getOptionalKeys();
    }

    protected String getPath() {
        return getUrl();
    }
}
