/*
 * Opens a payment page in a WebView. The amount extra and fixed form fields go into a map, and
 * webview_ClientPost wraps them in an HTML form whose onload submits it, so the WebView posts the
 * fields as soon as the page loads.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * Sends the "amount" extra with fixed form fields by POST, through a page that submits itself on load.
 */
public class PaymentActivity extends Activity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);

        Map<String, String> postdata = new HashMap<String, String>();
        postdata.put("Amount", getIntent().getStringExtra("amount"));
        postdata.put("MID", "YOUR_MERCHANT_ID");
        postdata.put("ResNum", "10");
        postdata.put("RedirectURL", "http://www.varzesh3.com/");

        Set set = postdata.entrySet();

        // JavaScript must be on before the page loads, since its onload handler is what submits
        // the form.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webview_ClientPost(webView, "https://sep.shaparak.ir/Payment.aspx", set);
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Each entry becomes one hidden input in the collection's iteration order, which a HashMap
     * entry set leaves unspecified. The form's action is the given url and its method is post.
     */
    public static void webview_ClientPost(WebView webView, String url, Collection<Map.Entry<String, String>> postData) {
        StringBuilder sb = new StringBuilder();

        sb.append("<html><head></head>");
        sb.append("<body onload='form1.submit()'>");
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", url, "post"));
        for (Map.Entry<String, String> item : postData) {
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />", item.getKey(), item.getValue()));
        }
        sb.append("</form></body></html>");

        webView.loadData(sb.toString(), "text/html", "BASE64");
    }
}
