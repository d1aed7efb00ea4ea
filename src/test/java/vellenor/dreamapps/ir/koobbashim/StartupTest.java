/*
 * Checks that launching StartupActivity runs under the App application, targets the test backend,
 * and opens on the first splash page.
 */
package vellenor.dreamapps.ir.koobbashim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTestSupport {

    @Test
    public void startsUnderAppOnTheSplash() {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        // The base URL starts with the backend address, so the server property set in startBackend
        // reached App before it built URL_BASE.
        assertTrue(App.URL_BASE.startsWith(backend.baseUrl()));
        assertSame(activity, App.currentActivity);
        assertEquals(0, activity.pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.tiles));
    }
}
