/*
 * Runs as an AsyncTask. A constructor picks the mode, setProgress can attach views before execute,
 * doInBackground builds a MultipartUtility request and keeps its reply in the response field, and
 * onPostExecute turns that reply into a toast and a listener call on the UI thread. The progress
 * objects passed to MultipartUtility are built with this task. publish(int) gives same-package
 * code access to AsyncTask's protected publishProgress, which delivers values to onProgressUpdate.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.custom_views.CustomProgress;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads on a background thread, either one image with name and announce fields, or title, type,
 * desc and csrId with an optional video and image. The result is the last response line (null for
 * an empty body), "timeOut", or the exception text.
 */
public class UploadHelper extends AsyncTask<Void , Integer , String> {

    /**
     * The path fields default to empty, and an empty path later means that file part is left out.
     */
    private String imagePath = "";
    private String videoPath = "";
    private String csrId = "";
    private String type = "";
    private String desc = "";
    private String extra = "";
    private String title = "";
    /**
     * Holds the last reply line or the error text; onPostExecute reads this field, which
     * doInBackground also returns.
     */
    String response = null;
    /**
     * Set only by the single-image constructor, and it chooses the doInBackground branch.
     */
    boolean isImageUpload = false;

    CustomProgress progressView;
    TextView messageView;
    Context context;
    String url;
    String name;
    String imagePathSingle;
    boolean announce;

    private Integer progress;
    private UploadListener listener;

    /**
     * Multi-field mode; imagePath and videoPath may be empty to skip either file.
     */
    public UploadHelper(Context context,String url,String imagePath, String videoPath, String type,
                        String csrId, String desc,String title, UploadListener listener) {

        this.context = context;
        this.url = url;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.csrId = csrId;
        this.type = type;
        this.desc = desc;
        this.title = title;
        this.extra = extra;
        this.listener = listener;
    }

    /**
     * Single-image mode; an empty imagePath still sends the name and announce fields.
     */
    public UploadHelper(Context context,String url,String name, String imagePath, boolean announce, UploadListener listener) {
        this.context = context;
        this.url = url;
        this.name = name;
        this.imagePathSingle = imagePath;
        this.announce = announce;
        this.listener = listener;
        this.isImageUpload = true;
    }

    @Override
    protected void onPreExecute() {
        // Both views are optional here because setProgress may not have been called.
        if (progressView != null) {
            progressView.setProgress(0);
        }
        if (messageView != null) {
            messageView.setText(context.getResources().getString(R.string.committing_to_server));
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Unlike onPreExecute, this uses both views without null checks, so setProgress must
        // supply them before any progress is published.
        progressView.setVisibility(View.VISIBLE);
        progressView.setProgress(values[0]);
        messageView.setText(values[0] + "%");
        progress = values[0];
        Log.i("LOG_Progress", values[0] + "%");
    }

    @Override
    protected String doInBackground(Void... params) {
        if(isImageUpload){
            File image = new File(imagePathSingle);
            try {
                MultipartUtility multipart = new MultipartUtility(url, "UTF-8",
                        new UploadProgressListener(this));
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");

                multipart.addFormField("name", name);
                // The boolean is sent as the text "true" or "false".
                multipart.addFormField("announce", "" + announce);

                if (!imagePathSingle.equals(""))
                    multipart.addFilePart("image", image);

                // Only the last line survives the loop; for a three-line reply the first two are
                // dropped.
                List<String> res = multipart.finish();
                for (String h : res) {
                    response = h;
                }
            } catch (SocketTimeoutException timeOut) {
                response = "timeOut";

            } catch (IOException ex) {
                // The exception's toString, such as "java.io.IOException: Server returned non-OK
                // status: 500", later fails JSON parsing and shows the network error toast.
                response = String.valueOf(ex);
            }
        }
        else {
            File image = new File(imagePath);
            File video = new File(videoPath);
            try {

                MultipartUtility multipart = new MultipartUtility(url, "UTF-8",
                        new UploadProgressForwarder(this));

                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");
                multipart.addFormField("title", title);
                multipart.addFormField("type", type);
                multipart.addFormField("desc", desc);
                multipart.addFormField("csrId", csrId);

                // The video part is written before the image, and the reported progress restarts
                // from 0 for each.
                if (!videoPath.equals(""))
                    multipart.addFilePart("video", video);
                if (!imagePath.equals(""))
                    multipart.addFilePart("image", image);

                List<String> res = multipart.finish();
                for (String h : res) {
                    response = h;
                }
            } catch (SocketTimeoutException timeOut) {
                response = "timeOut";
            } catch (IOException ex) {
                response = String.valueOf(ex);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        Log.e("LOG", "Upload Helper ! "+"Response from server: " + response);
        super.onPostExecute(response);
        // Expects a JSON object whose "data.result" is "true" or "false"; any other value shows no
        // toast. An empty body, a timeout, exception text or any other unreadable reply shows the
        // network error.
        boolean uploaded = false;
        if (this.response == null || this.response.equals("timeOut")){
            Toast.makeText(App.context,App.context.getResources().getString(R.string.net_problem),Toast.LENGTH_SHORT).show();
        }
        else {
        try {
            JSONObject obj = new JSONObject(this.response);
            // getJSONObject and getString throw JSONException when "data" or "result" is missing,
            // which lands in the catch below.
            JSONObject data = obj.getJSONObject("data");
            String result = data.getString("result");

            if(result.equals("false")){
                Toast.makeText(App.context,App.context.getResources().getString(R.string.costomer_not_exist),Toast.LENGTH_SHORT).show();
            }
            else if(result.equals("true")){
                uploaded = true;
                Toast.makeText(App.context,App.context.getResources().getString(R.string.registered_message_successfully),Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(App.context,App.context.getResources().getString(R.string.net_problem),Toast.LENGTH_SHORT).show();
        }}
        // The views are reset for every outcome; onFinish gets true only when the server answered
        // "true".
        if (progressView != null) {
            progressView.setProgress(0);
        }
        if (messageView != null) {
            messageView.setText("");
        }
        listener.onFinish(uploaded);
    }

    /**
     * Call before execute; returns this so it can be chained.
     */
    public UploadHelper setProgress(CustomProgress progressView, TextView messageView) {
        this.progressView = progressView;
        this.messageView = messageView;
        return this;
    }

    /**
     * publishProgress is protected and final in AsyncTask; this package-visible wrapper lets
     * classes in the package report progress.
     */
    void publish(int progress) { publishProgress(progress); }

    /**
     * onFinish runs on the UI thread after the toasts, and is given only true or false.
     */
    public static interface UploadListener {
        public void onFinish(Boolean isUploaded);
    }

}
