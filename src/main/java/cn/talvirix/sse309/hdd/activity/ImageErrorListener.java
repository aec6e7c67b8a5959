/*
 * Volley error callback for image loads in BrowseImageActivity. A failed load does nothing, so its
 * page stays empty and the loaded count does not grow.
 */
package cn.talvirix.sse309.hdd.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorListener implements Response.ErrorListener {
    final BrowseImageActivity activity;

    ImageErrorListener(BrowseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
