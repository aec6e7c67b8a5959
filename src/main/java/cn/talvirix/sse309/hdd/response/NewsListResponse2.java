/*
 * Parses a successful JsonObjectResult for a news page into one headline and a list, each entry a
 * Company filled through its setters. The topLine object supplies the headline and the
 * businessNews array supplies the list. Both are built only for result code 1; otherwise
 * getTopLine and getNewsList return null. The item, imageJson and image fields are scratch state
 * shared by the headline and every list entry, and they keep whatever was assigned last.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了新闻列表响应结果
 */
public class NewsListResponse2 extends JsonObjectResult {
    public static final String TOP_LINE = "topLine";
    public static final String BUSINESS_NEWS = "businessNews";
    public static final String NEWS_ID = "newsId";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String CREATE_TIME = "createTime";
    public static final String VIEW_COUNT = "viewCount";
    public static final String NEWS_IMAGE = "newsImage";
    public static final String IMAGE_DIR = "imageDir";
    public static final String EXT = "ext";


    private JSONObject data;
    private Company topLine;
    private JSONObject item;
    private JSONObject imageJson;
    private ImageRef image;
    private JSONArray businessNews;
    private List<Company> newsList;
    private Company news;

    public NewsListResponse2(String jsonStr) throws JSONException {
        super(jsonStr);
        if(1 == getResultCode()) {
            data = getContent();

            // The headline Company is created even when topLine is absent, so it then holds
            // default values rather than being null.
            topLine = new Company();
            item = data.optJSONObject(TOP_LINE);
            if(item != null) {
                topLine.setCompanyId(item.optInt(NEWS_ID));
                topLine.setCompanyName(item.optString(TITLE));

                imageJson = item.optJSONObject(NEWS_IMAGE);
                image = new ImageRef();
                if(imageJson != null) {
                    image.setPrefix(imageJson.optString(IMAGE_DIR));
                    image.setSuffix(imageJson.optString(EXT));
                }
                // The headline image uses buildUrl(640), while list entries below use
                // buildUrl(200).
                topLine.setLegalPerson(image.buildUrl(640));
            }

            businessNews = data.optJSONArray(BUSINESS_NEWS);
            // The list starts empty, so a missing businessNews array gives an empty list, not
            // null.
            newsList = new ArrayList<>();
            if(businessNews != null) {
                for(int i = 0; i < businessNews.length(); i ++) {
                    item = businessNews.optJSONObject(i);
                    news = new Company();
                    // List slots: newsId to company id, title to company name, content to business
                    // license, createTime to address and viewCount to employee count.
                    news.setCompanyId(item.optInt(NEWS_ID));
                    news.setCompanyName(item.optString(TITLE));
                    news.setBusinessLicense(item.optString(CONTENT));
                    news.setAddress(item.optString(CREATE_TIME));
                    news.setEmployeeCount(item.optInt(VIEW_COUNT));

                    imageJson = item.optJSONObject(NEWS_IMAGE);
                    image = new ImageRef();
                    if(imageJson != null) {
                        image.setPrefix(imageJson.optString(IMAGE_DIR));
                        image.setSuffix(imageJson.optString(EXT));
                    }
                    news.setLegalPerson(image.buildUrl(200));

                    // Entries are appended in array order, so indexes 0, 1 and 2 become list
                    // positions 0, 1 and 2.
                    newsList.add(news);
                }
            }
        }
    }

    public Company getTopLine() {
        return topLine;
    }

    public void setTopLine(Company topLine) {
        this.topLine = topLine;
    }

    public List<Company> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<Company> newsList) {
        this.newsList = newsList;
    }
}
