/*
 * Sets up process-wide state when Android creates the application: it makes the media folder on
 * external storage, fills the static fields other classes read, lets the koobbashim.server system
 * property replace the backend host, and opens the local contact database. Other code reaches
 * these fields statically rather than through a Context, so they hold null until onCreate has run.
 * CommonUtility reads App.preferences and convertDpToPixel reads context, so both depend on that
 * order.
 */
package vellenor.dreamapps.ir.koobbashim.utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

public class App extends Application {

    /**
     * Filled only in onCreate, so any caller running before the Application exists sees null here.
     */
    public static Context context;
    public static LayoutInflater inflater;
    public static SharedPreferences preferences;
    public static AssetManager assetsManager;
    public static Activity currentActivity;
    public static SQLiteDatabase db;
    public static String packageName;
    /** The one request queue that every screen sends through; it lives as long as the app. */
    public static RequestQueue requestQueue;
    

    /**
     * Fixed when the class loads; onCreate creates the whole chain down to DIR_MEDIA.
     */
    public final static String DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String DIR_DATA = DIR_SDCARD + "/Android/data/vellenor.dreamapps.ir.koobbashim";
    public final static String DIR_APP = DIR_DATA + "/koobbashim";
    public final static String DIR_MEDIA = DIR_APP + "/media";

    /**
     * Created at class load, so it is tied to the looper of the thread that loads App.
     */
    public final static Handler HANDLER = new Handler();
    public static String phoneNumber = "";

    /**
     * Not final so that onCreate can rewrite these for another host.
     */
    public static String URL_GOOD_WORKS = "http://203.0.113.10:8080/api/v1/csrs?type=good";
    public static String URL_BASE = "http://203.0.113.10:8080/api/v1/users/";
    public static String URL_NEWS = "http://203.0.113.10:8080/api/v1/news/";
    public static String URL_AGREEMENT = "http://203.0.113.10:8080/api/v1/";
    public static String URL_BASE_WITOUT_USERS = "http://203.0.113.10:8080/api/v1/";
    public static String URL_BASE_WITOUT_USERS2 = "http://203.0.113.10:8080/api/v1/";
    public static String URL_BAD_WORK ="http://203.0.113.10:8080/api/v1/csrs?type=bad";


    @Override
    public void onCreate() {
        super.onCreate();

        if (!new File(DIR_MEDIA).exists())
            new File(DIR_MEDIA).mkdirs();

        Configuration configuration = getResources().getConfiguration();
        // Right-to-left layout is detected but not acted on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        }
        preferences = getSharedPreferences("vellenor.dreamapps.ir.koobbashim", Context.MODE_PRIVATE);
        // This second call replaces the first, so App.preferences ends up bound to the "prefs"
        // file.
        preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = getApplicationContext();
        assetsManager = getAssets();
        packageName = getPackageName();
        requestQueue = Volley.newRequestQueue(this);

        // Setting "koobbashim.server": the backend's base address (…/api/v1/) in place of the one above.
        String server = System.getProperty("koobbashim.server");
        if (server != null) {
            URL_GOOD_WORKS = server + "csrs?type=good";
            URL_BAD_WORK = server + "csrs?type=bad";
            URL_BASE = server + "users/";
            URL_NEWS = server + "news/";
            URL_AGREEMENT = URL_BASE_WITOUT_USERS = URL_BASE_WITOUT_USERS2 = server;
        }

        // Initialize the Database.
        createDatabase();
    }

    /**
     * use to create or open DataBase.
     */
    private void createDatabase() {
        try {
            // Reopens the existing file on later launches; if this throws, db keeps its earlier
            // value, which is null on a fresh start.
            db = this.openOrCreateDatabase("contact14.db", Context.MODE_PRIVATE, null);
            // IF NOT EXISTS lets this statement run on every launch without error once the table
            // is present.
            db.execSQL("CREATE TABLE IF NOT EXISTS 'contact' ('contactID' INTEGER PRIMARY KEY,'name' varchar(200) NOT NULL,'phoneNumber' varchar(50) NOT NULL,'md5' varchar(100) NOT NULL);");
        } catch (Exception e) {
            Toast.makeText(this, "Error in Crate DataBase.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    

    public static float convertDpToPixel(float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The float cast avoids integer division: at 240 dpi the factor is 240/160 = 1.5, so 10 dp
        // gives 15 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
