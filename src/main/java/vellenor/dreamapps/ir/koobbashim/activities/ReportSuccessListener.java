/*
 * Volley success callback for a sent report: the response must be a String for the cast in
 * onResponse, but its text is not inspected, and a fixed success toast is shown.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class ReportSuccessListener implements Response.Listener {
final ReportActivity reportActivity;
    ReportSuccessListener(ReportActivity reportActivity){
        this.reportActivity = reportActivity;
    }
    @Override
    public void onResponse(Object response) {
        showSentMessage((String) response );
    }
    public void showSentMessage(String response) {
        Toast.makeText(App.context,"گزارش با موفقیت ارسال شد.",Toast.LENGTH_SHORT).show();
    }
}
