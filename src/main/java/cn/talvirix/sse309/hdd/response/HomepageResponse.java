/*
 * Parses the homepage reply into advertisements, two news headlines and recommended projects, and
 * rewrites the matching local tables as it goes. On result code 1 it handles the three sections in
 * order. For each section it clears the DAO table with delete(null, null), builds model objects
 * from the JSON, adds them to the in-memory list and inserts each one through the DAO. A missing
 * content object is treated as empty, so each table is still cleared and the lists stay empty. The
 * fields item, imageJson and imageInfo are reused as scratch across all sections.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.database.AdDao;
import cn.talvirix.sse309.hdd.database.NewsDao;
import cn.talvirix.sse309.hdd.database.ProjectDao;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.model.Setting;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class HomepageResponse extends JsonObjectResult {
	private static final String TAG = "GetHomepageInfoResponse";	
	public static final String ADVERTISING = "advertising";
	public static final String ADVERTISING_ID = "advertisingId";
	public static final String ADVERTISING_TYPE = "advertisingType";
	
	public static final String ADVERTISING_IMAGE = "advetisingImage";
	public static final String LINK_URL = "linkUrl";
	public static final String IMAGE_DIR = "imageDir";	
	public static final String EXT = "ext";
	
	public static final String BUSINESS_NEWS = "businessNews";
	public static final String YDL_NEWS = "ydlNews";
	public static final String TITLE = "title";
	
	public static final String RECOMMEND = "recommend";
	public static final String PROJECT_ID = "projectId";
	public static final String PROJECT_TYPE = "projectType";
	public static final String PROJECT_NAME = "projectName";
	public static final String PROJECT_PRICE = "projectPrice";
	public static final String PROJECT_PRICE_UNIT = "projectPriceUnit";
	
	public static final String PROJECT_LOCATION = "projectLocation";
	public static final String PROJECT_KEYWORD = "projectKeyword";
	public static final String PROJECT_VIEW_COUNT = "projectViewCount";
	public static final String PROJECT_ZONE = "projectZone";
	public static final String PROJECT_IMAGE = "projectImage";

	/**
	 * This is non-null after a reply with result code 1, and empty when its array is absent;
	 * otherwise it is null. recommends follows the same rule.
	 */
	private List<Setting> advertisements;
	private Company businessNews;
	private Company ydlNews;
	private List<Project> recommends;
	
	private Setting advertisement;
	private Project project;
	
	private JSONObject root;
	private JSONObject item;
	private JSONObject imageJson;
	
	private JSONArray advertisingArray;
	
	private ImageRef imageInfo;
	
	AdDao advertisementDao;
	ProjectDao projectDao;
	NewsDao newsDao;

	public HomepageResponse(String content) throws JSONException {
		super(content);		
		
		if(1 == getResultCode()) {
			root = null == getContent() ? new JSONObject() : getContent();
			
			advertisingArray = root.optJSONArray(ADVERTISING);
			setAdvertisements(new ArrayList<Setting>());
			advertisementDao = new AdDao(AppData.getInstance());
			advertisementDao.delete(null, null);
			
			if(null != advertisingArray) {
				for(int index=0; index<advertisingArray.length(); index++) {
					item = advertisingArray.optJSONObject(index);
					advertisement = new Setting();
					advertisement.setCode(item.optInt(ADVERTISING_ID));
					advertisement.setLevel(item.optInt(ADVERTISING_TYPE));
					
					imageJson = item.optJSONObject(ADVERTISING_IMAGE);
					// A new ImageRef is made for each advertisement even without an image, so each
					// ad gets the buildUrl(640) result. With no image, the prefix and suffix are
					// left unset.
					imageInfo = new ImageRef();
				    if(null != imageJson) {
				       imageInfo.setPrefix(imageJson.optString(IMAGE_DIR));
					   imageInfo.setSuffix(imageJson.optString(EXT));
					}
				    
				    // The image URL is kept in the Setting's name and linkUrl in its value, so
				    // code reading ads must use those fields.
				    advertisement.setName(imageInfo.buildUrl(640));
				    advertisement.setValue(item.optString(LINK_URL));
				
					this.advertisements.add(advertisement);
					advertisementDao.insertAd(advertisement);
				}
			}
			
			newsDao = new NewsDao(AppData.getInstance());
			newsDao.delete(null, null);
			// Each headline is stored only when its object exists, with a fixed company id: 0 for
			// businessNews and 1 for ydlNews, which tells the two apart in the news table. The
			// Company objects are created either way, so the getters return a blank Company rather
			// than null.
			item = root.optJSONObject(BUSINESS_NEWS);
			businessNews = new Company();
			if(null != item) {
				businessNews.setCompanyId(0);
				businessNews.setCompanyName(item.optString(TITLE));
				newsDao.insert(businessNews);
			}					
			item = root.optJSONObject(YDL_NEWS);
			ydlNews = new Company();
			if(null != item) {
				ydlNews.setCompanyId(1);
				ydlNews.setCompanyName(item.optString(TITLE));
				newsDao.insert(ydlNews);
			}
			
			// advertisingArray is reused for the recommend array, since the ad loop has already
			// finished with it.
			advertisingArray = root.optJSONArray(RECOMMEND);
			setRecommends(new ArrayList<Project>());
			projectDao = new ProjectDao(AppData.getInstance());
			projectDao.delete(null, null);
			if(null != advertisingArray) {
				for(int index=0; index<advertisingArray.length(); index++) {
					// Unlike the ad loop, getJSONObject throws JSONException on a non-object
					// entry. That ends construction after the earlier projects have already been
					// inserted through projectDao.
					item = advertisingArray.getJSONObject(index);
					project = new Project();
					project.setPageIndex(item.optInt(PROJECT_ID));
					project.setTotalCount(item.optInt(PROJECT_TYPE));
					project.setProjectName(item.optString(PROJECT_NAME));
					// The price is read as a double and turned into text, so 12 becomes "12.0" and
					// a missing price becomes "NaN".
					project.setProjectCode(new StringBuilder().append(item.optDouble(PROJECT_PRICE)).toString());
					project.setStatus(item.optInt(PROJECT_PRICE_UNIT));
					project.setManager(item.optString(PROJECT_LOCATION));
					project.setDepartment(item.optString(PROJECT_KEYWORD));
					project.setCompletedCount(item.optInt(PROJECT_VIEW_COUNT));
					project.setStartDate(item.optString(PROJECT_ZONE));
					// make sure it could be null
					imageJson = item.optJSONObject(PROJECT_IMAGE);
					imageInfo = new ImageRef();
				    if(null != imageJson) {
				       imageInfo.setPrefix(imageJson.optString(IMAGE_DIR));
					   imageInfo.setSuffix(imageJson.optString(EXT));
					}
					// The image URL from buildUrl(240) is kept in the project's end-date field.
					project.setEndDate(imageInfo.buildUrl(240));
					
					this.recommends.add(project);
					projectDao.insert(project);
				}
			}				
		}
	}
	
	

	public List<Setting> getAdvertisements() {
		return advertisements;
	}

	public void setAdvertisements(List<Setting> advertisements) {
		this.advertisements = advertisements;
	}

	public Company getBusinessNews() {
		return businessNews;
	}

	public void setBusinessNews(Company businessNews) {
		this.businessNews = businessNews;
	}

	public Company getYdlNews() {
		return ydlNews;
	}

	public void setYdlNews(Company ydlNews) {
		this.ydlNews = ydlNews;
	}

	public List<Project> getRecommends() {
		return recommends;
	}

	public void setRecommends(List<Project> recommends) {
		this.recommends = recommends;
	}	
	
}
