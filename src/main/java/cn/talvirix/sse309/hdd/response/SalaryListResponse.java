/*
 * Parses a successful salary-list reply into a list of Project, one per element of salaryList in
 * array order, with the project image turned into a URL through ImageRef.buildUrl(240). A result
 * code other than 1 or a null content leaves getSalaries() returning null; content without
 * salaryList gives an empty list.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求工资列表返回信息解析类
 * 
 */
public class SalaryListResponse extends JsonObjectResult {

	public static final String PROJECT_ID_KEY = "projectId";
	public static final String PROJECT_NAME_KEY = "projectName";
	public static final String RECOMMEND_SALARY_KEY = "recommendSalary";
	public static final String RECORD_SALARY_KEY = "recordSalary";
	public static final String PAY_TIME_RECOMMEND_KEY = "payTimeRecommend";
	public static final String PAY_STANDARD_RECOMMEND_KEY = "payStandardRecommend";
	public static final String PROJECT_ZONE_KEY = "projectZone";
	public static final String TIME_KEY = "time";
	public static final String PROJECT_IMAGE_KEY = "projectImage";
	public static final String SALARY_LIST_KEY = "salaryList";
	public static final String IMAGE_DIR_KEY = "imageDir";
	public static final String EXT_KEY = "ext";
	public static final String RATIO_KEY = "ratio";

	/**
	 * text starts as an empty string and only setText changes it; the constructor never writes it.
	 */
	private String text = "";
	private JSONObject root;
	private JSONArray salaryArray;
	private List<Project> salaries;
	private JSONObject salaryJson;
	private Project salary;
	private ImageRef image;
	private JSONObject imageJson;

	public SalaryListResponse(String jsonResp) 
			throws JSONException {
		super(jsonResp);

		// 先验证是否成功获取数据
		if (1 == getResultCode()) {

			root = getContent();
			if (null != root) {

				salaryArray = root.optJSONArray(SALARY_LIST_KEY);

				salaries = new ArrayList<Project>();
				if (null != salaryArray) {
					for (int i = 0; i < salaryArray.length(); i++) {
						// 解析每个Salary对象
						salaryJson = salaryArray.optJSONObject(i);
						salary = new Project();
						// projectId goes to setPageIndex, projectName to setProjectName,
						// recommendSalary to setLeader, recordSalary to setDescription,
						// payStandardRecommend to setOwner, projectZone to setStartDate and time
						// to setAttachmentUrl.
						salary.setPageIndex(salaryJson.optInt(PROJECT_ID_KEY));
						salary.setProjectName(salaryJson.optString(PROJECT_NAME_KEY));
						salary.setLeader(salaryJson.optString(RECOMMEND_SALARY_KEY));
						salary.setDescription(salaryJson.optString(RECORD_SALARY_KEY));
						// payTimeRecommend is read as an int, so a missing or non-numeric value
						// gives 0, while the salary amounts above stay strings.
						salary.setProgress(salaryJson.optInt(PAY_TIME_RECOMMEND_KEY));
						salary.setOwner(salaryJson.optString(PAY_STANDARD_RECOMMEND_KEY));
						salary.setStartDate(salaryJson.optString(PROJECT_ZONE_KEY));
						salary.setAttachmentUrl(salaryJson.optString(TIME_KEY));
						
						// 解析Salary Image对象
						image = new ImageRef();
						
						if(salaryJson.optJSONObject(PROJECT_IMAGE_KEY) != null)
						{
							imageJson = salaryJson.optJSONObject(PROJECT_IMAGE_KEY);
							image.setPrefix(imageJson.optString(IMAGE_DIR_KEY));
							image.setSuffix(imageJson.optString(EXT_KEY));
						}
						
						// 存入字段
						salary.setEndDate(image.buildUrl(240));
						salaries.add(salary);
					}
				}
			}
		}

	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}


	public List<Project> getSalaries() {
		return salaries;
	}

	public void setSalaries(List<Project> salaries) {
		this.salaries = salaries;
	}

}
