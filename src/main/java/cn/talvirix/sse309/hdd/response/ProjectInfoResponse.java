/*
 * Maps a successful JsonObjectResult describing a project onto a FeedInfo object, using its
 * setters as slots. For result code 1 the FeedInfo is always created, and it is filled only when
 * content exists. For any other code getProject returns null.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.model.FeedInfo;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了项目信息响应结果
 */
public class ProjectInfoResponse extends JsonObjectResult {
    private static final String USER_ID = "userId";
    private static final String USERNAME = "username";
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String PROJECT_NAME = "projectName";
    private static final String PROJECT_ID = "projectId";
    private static final String TOTAL_PRICE = "totalPrice";
    private static final String SALARY_STANDARD = "salaryStandard";
    private static final String SCHEDULE = "schedule";
    private static final String SALARY = "salary";
    private static final String FIRST_ZONE = "first_zone";
    private static final String SECOND_ZONE = "second_zone";
    private static final String THIRD_ZONE = "third_zone";
    private static final String FIRST_PRODUCT = "first_product";
    private static final String SECOND_PRODUCT = "second_product";
    private static final String PRICE_SECTION = "price_section";

    JSONObject data;
    FeedInfo project;

    /**
     * 构造一个ProjectInfoResponse对象
     *
     * @param jsonStr 封装了响应结果的json字符串
     * @throws JSONException 如果封装了响应结果的json字符串无效
     */
    public ProjectInfoResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        if(1 == getResultCode()) {
            data = getContent();

            project = new FeedInfo();
            if(data != null) {
                // Slots: userId to feed id, username to content, phoneNumber to image widths,
                // projectName to time, projectId to count and totalPrice to portrait id.
                project.setFeedId(data.optInt(USER_ID));
                project.setContent(data.optString(USERNAME));
                project.setImageWidths(data.optString(PHONE_NUMBER));
                project.setTime(data.optString(PROJECT_NAME));
                project.setCount(data.optInt(PROJECT_ID));
                // optInt truncates a fractional number, so a totalPrice of 99.9 is stored as 99;
                // salary below behaves the same way.
                project.setPortraitId(data.optInt(TOTAL_PRICE));
                // salaryStandard to image heights, schedule to teacher name, salary to favor,
                // first_zone to class id, second_zone to class name, first_product to tags,
                // second_product to note and price_section to remark.
                project.setImageHeights(data.optString(SALARY_STANDARD));
                project.setTeacherName(data.optString(SCHEDULE));
                project.setFavor(data.optInt(SALARY));
                project.setClassId(data.optString(FIRST_ZONE));
                project.setClassName(data.optString(SECOND_ZONE));
                project.setTags(data.optString(FIRST_PRODUCT));
                project.setNote(data.optString(SECOND_PRODUCT));
                project.setRemark(data.optString(PRICE_SECTION));
            }
        }
    }

    public FeedInfo getProject() {
        return project;
    }
}
