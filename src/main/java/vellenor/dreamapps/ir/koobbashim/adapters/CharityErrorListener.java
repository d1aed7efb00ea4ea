/*
 * Volley error callback for the charity request. It shows a short fixed toast through the
 * application context and does not inspect the error.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class CharityErrorListener implements Response.ErrorListener {
    final CharityAdapter adapter;

    CharityErrorListener(CharityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(App.context, " خطا در ارسال اطلاعات",
                Toast.LENGTH_SHORT).show();
    }
}
