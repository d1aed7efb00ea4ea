package vellenor.dreamapps.ir.koobbashim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.Backend;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Starts the backend stand-in on 127.0.0.1 once and points the app's server setting at it
 * before the application is created.
 */
public abstract class AppTestSupport {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null)
            backend = Backend.start(0);
        // Each Robolectric sandbox has its own copy of this class, and so its own backend.
        System.setProperty("koobbashim.server", backend.baseUrl());
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call())
                return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Stores a registered user as the registration pages do; returns its id. */
    protected static String signIn(String phoneNumber, String name) {
        String[] user = backend.registeredUser(phoneNumber, name);
        App.preferences.edit().putString("user_id", user[0]).putString("user_token", user[1])
                .putInt("register_level", 4).commit();
        return user[0];
    }

    /** Every text shown under a view, joined by new lines. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
