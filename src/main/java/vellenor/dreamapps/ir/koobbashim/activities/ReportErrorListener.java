/*
 * Volley error callback for sending a report: every failure shows the same short toast, and
 * nothing on the report screen is reset or closed.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class ReportErrorListener implements Response.ErrorListener {
    final ReportActivity reportActivity;
    ReportErrorListener(ReportActivity reportActivity){
        this.reportActivity = reportActivity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(App.context, "خطا در ارسال گزارش", Toast.LENGTH_SHORT).show();
    }
}
