/*
 * Discards Volley errors, so a failed request leaves the target view unchanged.
 */
package cn.talvirix.sse309.hdd.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) {
		// just do nothing
	}
}
