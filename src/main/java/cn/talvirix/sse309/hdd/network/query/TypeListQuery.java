/*
 * Requests a home-page project list from seven filter values taken from an Address object. The
 * constructor reads seven Address getters, replaces each null with an empty string and adds the
 * results under the seven required keys. getOptionalKeys returns an empty array, and parseResult
 * wraps a non-empty reply in a ProjectListResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.model.Address;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ProjectListResponse;

import org.json.JSONException;

/**自身主页中的查询，获取相关产品下的活动
 */
public class TypeListQuery extends ApiRequest {
    private String queryName = "GetTypeListQuery";
    /**
     * Refers to static constants declared below. This is allowed because those constants are
     * initialized when the class loads, before any instance field.
     */
    private String[] paramKeys = {FIRST_ZONE_KEY,SECOND_ZONE_KEY,THIRD_ZONE_KEY,
    FIRST_PRODUCT_KEY,SECOND_PRODUCT_KEY,PRICE_KEY,LAST_ID_KEY};
    /**
     * An empty array rather than null.
     */
    private String[] optionalKeys = {};
    public static final String URL = "/yingdongli/index.php?r=AppInterfaceMain/Homepage/GetTypeList";

    public static final String FIRST_ZONE_KEY = "firstZone";
    public static final String SECOND_ZONE_KEY = "secondZone";
    public static final String THIRD_ZONE_KEY = "thirdZone";
    public static final String FIRST_PRODUCT_KEY = "firstProduct";
    public static final String SECOND_PRODUCT_KEY = "secondProduct";
    public static final String PRICE_KEY = "price";
    public static final String LAST_ID_KEY = "lastId";

    /**
     * 构建对象
     */
    public TypeListQuery() {
    }

    /**
     * 构建对象
     *
     * @param address 需要添加的地址对象
     */
    public TypeListQuery(Address address) {
        // Each getter result that is null is sent as "", so all seven required keys are always
        // added; for example, a null district gives thirdZone = "". The address argument itself
        // must not be null, or the first getter call throws.
        addParam(FIRST_ZONE_KEY, address.getProvince() == null ? "" : address.getProvince());
        addParam(SECOND_ZONE_KEY, address.getCity() == null ? "" : address.getCity());
        addParam(THIRD_ZONE_KEY, address.getDistrict() == null ? "" : address.getDistrict());
        addParam(FIRST_PRODUCT_KEY, address.getStreet() == null ? "" : address.getStreet());
        addParam(SECOND_PRODUCT_KEY, address.getPostalCode() == null ? "" : address.getPostalCode());
        addParam(PRICE_KEY, address.getContactPerson() == null ? "" : address.getContactPerson());
        addParam(LAST_ID_KEY, address.getContactPhone() == null ? "" : address.getContactPhone());
    }


    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    protected String[] getOptionalKeys() {
        return optionalKeys;
    }

    @Override
    protected String getQueryName() {
        return queryName;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        return TextUtils.isEmpty(data) ? null : new ProjectListResponse(data);
    }

    @Override
    protected String getUrl() {
        return URL;
    }
}
