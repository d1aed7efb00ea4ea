/*
 * Volley error listener whose onErrorResponse takes no action when a request fails.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
