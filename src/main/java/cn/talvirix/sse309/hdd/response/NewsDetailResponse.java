/*
 * Maps a successful JsonObjectResult for one news item onto a Company object, using its setters as
 * slots. Nothing is parsed for a result code other than 1, so getNews then returns null unless
 * setNews was called.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了新闻详情响应结果
 */
public class NewsDetailResponse extends JsonObjectResult {
    public static final String BUSINESS_NEWS = "businessNews";
    public static final String NEWS_ID = "newsId";
    public static final String NEWS_TITLE = "newsTitle";
    public static final String NEWS_IMAGE = "newsImage";
    public static final String NEWS_HTML = "newsHtml";
    public static final String SHARE_URL = "shareUrl";
    public static final String VIEW_COUNT = "viewCount";
    public static final String IS_COLLECTED = "isCollected";
    public static final String BRIEF = "brief";
    public static final String IMAGE_DIR = "imageDir";
    public static final String EXT = "ext";


    private JSONArray newsArray;
    private JSONObject imageJson;
    private JSONObject newsData;
    private Company news;
    private JSONObject newsImageJson;
    private ImageRef newsImage;

    public NewsDetailResponse(String jsonStr) throws JSONException {
        super(jsonStr);
        if(1 == getResultCode()) {
            newsData = getContent();

            news = new Company();
            // newsId goes to company id and newsTitle to company name.
            news.setCompanyId(newsData.optInt(NEWS_ID));
            news.setCompanyName(newsData.optString(NEWS_TITLE));

            // The image URL is always built with buildUrl(640), even when newsImage is absent and
            // the ImageRef has no prefix or suffix set.
            newsImageJson = newsData.optJSONObject(NEWS_IMAGE);
            newsImage = new ImageRef();
            if(newsImageJson != null) {
                newsImage.setPrefix(newsImageJson.optString(IMAGE_DIR));
                newsImage.setSuffix(newsImageJson.optString(EXT));
            }
            news.setLegalPerson(newsImage.buildUrl(640));
            // Slots: newsHtml to industry, shareUrl to website, viewCount to employee count,
            // isCollected to register status and brief to register date.
            news.setIndustry(newsData.optString(NEWS_HTML));
            news.setWebsite(newsData.optString(SHARE_URL));
            news.setEmployeeCount(newsData.optInt(VIEW_COUNT));
            news.setRegisterStatus(newsData.optInt(IS_COLLECTED));
            news.setRegisterDate(newsData.optString(BRIEF));
        }
    }

    public Company getNews() {
        return news;
    }

    public void setNews(Company news) {
        this.news = news;
    }
}
