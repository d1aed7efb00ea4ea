package vellenor.dreamapps.ir.koobbashim.webservice;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * One request to the server. start() tells the listener onStart, then queues the request on the
 * app's one queue; the body is parsed with Gson as type and handed to onResponse on the main
 * thread, any failure to onError.
 */
public class WebService<T> {

    final Context context;
    final int method;
    final String url;
    final Type type;
    final OnRequestStateChange listener;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();

    public WebService(Context context, int method, String url, Type type, OnRequestStateChange listener) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Form parameter; only a POST sends it.
     */
    public WebService<T> addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public WebService<T> addHeaderParams(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public void start() {
        listener.onStart();
        App.requestQueue.add(new WebServiceRequest(this));
    }
}
