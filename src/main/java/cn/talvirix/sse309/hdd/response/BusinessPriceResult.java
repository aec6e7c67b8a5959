/*
 * Parses a reply into a list of ScoreItem entries, each a date label with a getPrice weight, plus
 * a total that is stored as price. Only result code 1 with a content object fills them; otherwise
 * businesses stays null and price stays 0.
 */
package cn.talvirix.sse309.hdd.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.talvirix.sse309.hdd.model.ScoreItem;
import cn.talvirix.sse309.hdd.query.JsonObjectResult;

public class BusinessPriceResult extends JsonObjectResult{

    public static final String KEY_GET_PRICE = "getPrice";
    public static final String KEY_DATE = "date";
    public static final String KEY_BUSINESS_LIST = "businessList";
    public static final String KEY_TOTAL = "total";
    
    
    
    private float price;
    private JSONObject contentJson;
    private JSONArray businessArray;
    private List<ScoreItem> businesses;
	private JSONObject business;
	private ScoreItem currentBusiness;
	
    public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public List<ScoreItem> getBusinesses() {
		return businesses;
	}

	public void setBusinesses(List<ScoreItem> businesses) {
		this.businesses = businesses;
	}

	public BusinessPriceResult(String jsonString) throws JSONException {
		super(jsonString);
		if(1 == getResultCode()) {
			contentJson = getContent();
			
			if(null != contentJson) {
				businessArray = contentJson.optJSONArray(KEY_BUSINESS_LIST);
				businesses = new ArrayList<ScoreItem>();
				
				if(null != businessArray) {
					for(int i=0;i<businessArray.length();i++) {
						business = businessArray.optJSONObject(i);
						currentBusiness = new ScoreItem();
						currentBusiness.setLabel(business.optString(KEY_DATE));
						// Each entry needs a numeric getPrice: optString gives "" for a missing
						// key, and Float.valueOf("") throws NumberFormatException out of the
						// constructor. The string "12.5" and the number 12.5 both give 12.5f.
						currentBusiness.setWeight(Float.valueOf(business.optString(KEY_GET_PRICE)));
						businesses.add(currentBusiness);
					}
				}
				// The total follows the same rule but is read after the loop, so a bad entry
				// throws before the total is reached, and a missing total throws even when
				// businessList is absent.
				setPrice(Float.valueOf(contentJson.optString(KEY_TOTAL)));
			}
			
		}
		
	}

}
