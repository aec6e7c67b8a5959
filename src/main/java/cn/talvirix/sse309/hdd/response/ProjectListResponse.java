/*
 * Parses a successful project-list reply into a list of Project, one per element of projectList in
 * array order. Each element's fields go to Project setters with other names, and its projectImage
 * is turned into a URL through ImageRef.buildUrl(240) that is stored as the end date. For a result
 * code other than 1, getProjects() returns null.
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
 * 请求项目列表返回信息解析类
 * 
 */
public class ProjectListResponse extends JsonObjectResult {

	public static final String PROJECT_LIST_KEY = "projectList";
	public static final String PROJECT_ID_KEY = "projectId";
	public static final String PROJECT_TYPE_KEY = "projectType";
	public static final String PROJECT_NAME_KEY = "projectName";
	public static final String PROJECT_PRICE_KEY = "projectPrice";
	public static final String PROJECT_PRICE_UNIT_KEY = "projectPriceUnit";
	public static final String PROJECT_LOCATION_KEY = "projectLocation";
	public static final String PROJECT_KEYWORD_KEY = "projectKeyword";
	public static final String PROJECT_VIEW_COUNT_KEY = "projectViewCount";
	public static final String PROJECT_ZONE_KEY = "projectZone";
	public static final String PROJECT_IMAGE_KEY = "projectImage";
	public static final String IMAGE_DIR_KEY = "imageDir";
	public static final String EXT_KEY = "ext";

	private JSONObject root;
	private JSONArray projectArray;
	private JSONObject projectJson;
	private List<Project> projects;
	private ImageRef image;
	private Project project;
	private JSONObject imageJson;

	public ProjectListResponse(String jsonResp) throws JSONException {
		super(jsonResp);

		// 先验证是否成功获取数据
		if (1 == getResultCode()) {

			root = getContent();
			// optJSONArray yields null when projectList or the content is missing, which leaves
			// an empty list. This matches the optJSONArray used in the other lists.
			projectArray = null == root ? null : root.optJSONArray(PROJECT_LIST_KEY);
			projects = new ArrayList<Project>();

			if (null != projectArray) {

				for (int i = 0; i < projectArray.length(); i++) {
					// 解析每个project
					projectJson = projectArray.optJSONObject(i);
					project = new Project();
					// projectId and projectType go to setPageIndex and setFirstZoneId; a missing
					// key reads as 0.
					project.setPageIndex(projectJson.optInt(PROJECT_ID_KEY));
					project.setFirstZoneId(projectJson
							.optInt(PROJECT_TYPE_KEY));
					project.setProjectName(projectJson
							.optString(PROJECT_NAME_KEY));
					// projectPrice is kept as text in the project code: 8 becomes "8.0", a missing
					// price "NaN".
					project.setProjectCode(new StringBuilder().append(
							projectJson.optDouble(PROJECT_PRICE_KEY))
							.toString());
					// projectPriceUnit, projectLocation, projectKeyword, projectViewCount and
					// projectZone go to setSecondZoneId, setManager, setDepartment,
					// setCompletedCount and setStartDate.
					project.setSecondZoneId(projectJson
							.optInt(PROJECT_PRICE_UNIT_KEY));
					project.setManager(projectJson
							.optString(PROJECT_LOCATION_KEY));
					project.setDepartment(projectJson
							.optString(PROJECT_KEYWORD_KEY));
					project.setCompletedCount(projectJson
							.optInt(PROJECT_VIEW_COUNT_KEY));
					project.setStartDate(projectJson
							.optString(PROJECT_ZONE_KEY));

					// 解析img
					imageJson = projectJson.optJSONObject(PROJECT_IMAGE_KEY);
					// A fresh ImageRef is made for every project, so an element without
					// projectImage still gets a URL built from an ImageRef with no prefix or
					// suffix set, never one left from the previous element.
					image = new ImageRef();
					if (imageJson != null) {
						image.setPrefix(imageJson.optString(IMAGE_DIR_KEY));
						image.setSuffix(imageJson.optString(EXT_KEY));
					}
					// 存入字段
					project.setEndDate(image.buildUrl(240));
					projects.add(project);
				}
			}
		}

	}

	public List<Project> getProjects() {
		return projects;
	}

	public void setProjects(List<Project> projects) {
		this.projects = projects;
	}

}
