/*
 * Builds an image fetch request from an image id and the token held by the AppData singleton, then
 * picks one of two endpoint paths from the stored image type. parseResult wraps a non-empty reply
 * in an ImageResponse.
 */
package cn.talvirix.sse309.hdd.network.query;

import android.text.TextUtils;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.response.ImageResponse;

import org.json.JSONException;

/**
 * 图片获取的查询
 */
public class ImageQuery extends ApiRequest {
    public static final String TOKEN_KEY = "token";
    public static final String IMAGE_ID_KEY = "imageId";
    public static final int SCALE_IMAGE_TYPE = 0;
    public static final int ORIGIN_IMAGE_TYPE = 1;
    public static final String SCALE_IMAGE_URL = "/yingdongli/mobile/image/getScaleImage";
    public static final String ORIGIN_IMAGE_URL = "/yingdongli/mobile/image/getOriginImage";

    private String queryName = "imageQuery";
    private String[] paramKeys = {TOKEN_KEY, IMAGE_ID_KEY};
    /**
     * Selects the endpoint in getUrl. It stays 0 (SCALE_IMAGE_TYPE) when the no-argument
     * constructor is used, since int fields default to zero.
     */
    private int imageType;

    public ImageQuery() {

    }

    /**
     * 构建对象
     */
    public ImageQuery(String imageId, int imageType) {
        // The token is read from AppData at construction, so the query carries whatever token
        // AppData held at that moment.
        addParam(TOKEN_KEY, AppData.getInstance().getToken());
        addParam(IMAGE_ID_KEY, imageId);
        this.imageType = imageType;
    }

    @Override
    protected String getQueryName() {
        return queryName;
    }

    @Override
    protected String[] getRequiredKeys() {
        return paramKeys;
    }

    @Override
    public BaseResult parseResult(String data) throws JSONException {
        return TextUtils.isEmpty(data) ? null : new ImageResponse(data);
    }

    @Override
    protected String getUrl() {
        // Maps the type to a path: for example, 1 gives the original-image path, and any value
        // other than 0 or 1, such as 5, falls back to the scaled-image path.
        switch (imageType) {
            case SCALE_IMAGE_TYPE:
                return SCALE_IMAGE_URL;
            case ORIGIN_IMAGE_TYPE:
                return ORIGIN_IMAGE_URL;
            default:
                return SCALE_IMAGE_URL;
        }
    }

    @Override
    protected String[] getOptionalKeys() {
        return null;
    }

}
