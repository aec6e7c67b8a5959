/*
 * Reads the base64 string from the content object of an image reply and keeps it beside the raw
 * reply and status that toString() prints.
 */
package cn.talvirix.sse309.hdd.response;

import cn.talvirix.sse309.hdd.query.JsonObjectResult;

import org.json.JSONException;

/**
 * 请求图片返回信息解析类
 * 
 */
public class ImageResponse extends JsonObjectResult {

	public static final String BASE64_KEY = "base64";

	private String base64;

	public ImageResponse(String jsonResp) throws JSONException {
		super(jsonResp);

		// getString throws JSONException when base64 is missing, so content without that key fails
		// the constructor; no content leaves base64 null.
		if (getContent() != null) {
			base64 = getContent().getString(BASE64_KEY);
		}
	}

	public String getBase64() {
		return base64;
	}

	public void setBase64(String base64) {
		this.base64 = base64;
	}

	@Override
	public String toString() {
		return "ImageResponse [base64=" + base64 + ", jsonResp=" + json
				+ ", status=" + resultCode + "]";
	}

}
