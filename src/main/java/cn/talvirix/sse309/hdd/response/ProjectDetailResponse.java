/*
 * Parses one project detail reply into a Project plus two lists of ImageRef, one from imageList
 * and one from caseImageList. The detail keys are copied into Project setters with different
 * names, and each image entry keeps only its imageDir as prefix and ext as suffix. The two image
 * loops share the imageArray, imageItem and image fields, so the case-image loop overwrites what
 * the first loop left there.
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

public class ProjectDetailResponse extends JsonObjectResult{

	public static final String PROJECT_ID_KEY = "projectId";
	public static final String PROJECT_NAME_KEY = "projectName";
	public static final String FIRST_ZONE_KEY = "firstZone";
	public static final String SECOND_ZONE_KEY = "secondZone";
	public static final String THIRD_ZONE_KEY = "thirdZone";
	public static final String FIRST_PRODUCT_KEY = "firstProduct";
	public static final String SECOND_PRODUCT_KEY = "secondProduct";
	public static final String PRICE_SECTION_KEY = "priceSection";
	public static final String PRICE_KEY = "price";
	public static final String PROJECT_HTML_KEY = "projectHtml";
	public static final String SHARE_URL_KEY = "shareUrl";
	public static final String BRIEF_KEY = "brief";
	public static final String VIEW_COUNT_KEY = "viewCount";
	public static final String IS_COLLECTED_KEY = "isCollected";
	public static final String IMAGE_DIR_KEY = "imageDir";
	public static final String EXT_KEY = "ext";
	public static final String IMAGE_LIST_KEY = "imageList";
	public static final String CASE_IMAGE_LIST_KEY = "caseImageList";
	private JSONObject detailJson;
	private JSONObject rawObject;
	private Project project;
	private List<ImageRef> images;
	private JSONArray imageArray;
	private List<ImageRef> caseImages;
	private JSONObject imageItem;
	private ImageRef image;
	
	/**
	 * Everything below runs only for result code 1 with a content object; otherwise getProject(), getImages() and
	 * getCaseImages() all return null.
	 */
	public ProjectDetailResponse(String jsonResp)
			throws JSONException {
		super(jsonResp);
		if(1 == getResultCode() && null != getContent())
		{
			detailJson = getContent();
			project = new Project();
			// projectId, firstZone, secondZone, thirdZone, firstProduct and secondProduct go to
			// setPageIndex, setWeight, setRating, setRisk, setQuality and setCost; a missing key
			// becomes 0.
			project.setPageIndex(detailJson.optInt(PROJECT_ID_KEY));
			project.setProjectName(detailJson.optString(PROJECT_NAME_KEY));
			project.setWeight(detailJson.optInt(FIRST_ZONE_KEY));
			project.setRating(detailJson.optInt(SECOND_ZONE_KEY));
			project.setRisk(detailJson.optInt(THIRD_ZONE_KEY));
			project.setQuality(detailJson.optInt(FIRST_PRODUCT_KEY));
			project.setCost(detailJson.optInt(SECOND_PRODUCT_KEY));
			// The price double is kept as text in the project code: 12.5 gives "12.5", 100 gives
			// "100.0", and a missing price gives "NaN" because optDouble returns NaN.
			project.setProjectCode( new StringBuilder().append(detailJson.optDouble(PRICE_KEY)).toString());
			project.setDeadlineDays(detailJson.optInt(PRICE_SECTION_KEY));
			// projectHtml, shareUrl and brief become budget, tags and remark; viewCount and
			// isCollected become completedCount and pageSize.
			project.setBudget(detailJson.optString(PROJECT_HTML_KEY));
			project.setTags(detailJson.optString(SHARE_URL_KEY));
			project.setRemark(detailJson.optString(BRIEF_KEY));
			project.setCompletedCount(detailJson.optInt(VIEW_COUNT_KEY));
			project.setPageSize(detailJson.optInt(IS_COLLECTED_KEY));
			
			
			// An absent image list still leaves an empty list, not null, once the result code is
			// 1 and content is present.
			images = new ArrayList<ImageRef>();
			imageArray = detailJson.optJSONArray(IMAGE_LIST_KEY);
			if(null != imageArray)
			{
				for(int i = 0; i<imageArray.length();i++)
				{
					imageItem = imageArray.optJSONObject(i);
					image = new ImageRef();
					// Only imageDir and ext are copied, so these ImageRefs get no size.
					image.setPrefix(imageItem.optString(IMAGE_DIR_KEY));
					image.setSuffix(imageItem.optString(EXT_KEY));
					images.add(image);
				}
			}
			
			// Case images are built the same way into their own list; imageArray is reassigned
			// here and refers to caseImageList from now on.
			caseImages = new ArrayList<ImageRef>();
			imageArray = detailJson.optJSONArray(CASE_IMAGE_LIST_KEY);
			if(null != imageArray)
			{
				for(int i = 0; i<imageArray.length();i++)
				{
					imageItem = imageArray.optJSONObject(i);
					image = new ImageRef();
					image.setPrefix(imageItem.optString(IMAGE_DIR_KEY));
					image.setSuffix(imageItem.optString(EXT_KEY));
					caseImages.add(image);
				}
			}
		}
	}

	


	public Project getProject() {
		return project;
	}


	public void setProject(Project project) {
		this.project = project;
	}


	/**
	 * Returns the list field itself, so changes made by a caller show in later calls.
	 */
	public List<ImageRef> getImages() {
		return images;
	}

	public List<ImageRef> getCaseImages() {
		return caseImages;
	}
	
	
}
