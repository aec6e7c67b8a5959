/*
 * Checked exception naming a required parameter and the API that lacked it; ApiRequest.getParam
 * throws it when buildQuery finds a required key with no value.
 */
package cn.talvirix.sse309.hdd.query;

// 必须指定一个API名称，一个参数名
public class MissingParamException extends Exception {
    private static final long serialVersionUID = 4021079757276906723L;
    /**
     * For example, pName "id" and aName "UserQuery" give "Missing Required Parameter id for
     * UserQuery".
     */
    private static final String MESSAGE_FORMAT = "Missing Required Parameter %s for %s";

    private String paramName;
    private String apiName;

    public MissingParamException(String pName, String aName) {
        // The message is fixed here, so the setters below do not change getMessage().
        super(String.format(MESSAGE_FORMAT, pName, aName));
        paramName = pName;
        apiName = aName;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }
}
