/*
 * Robolectric tests of the splash screen against the stub server started before each test. The
 * launcher intent must resolve to SplashActivity, which loads master data, rain gauge stations and
 * notifications into the application, then opens the dashboard after 1.5 s of looper time and
 * finishes. When the masters call cannot connect, a Server Error dialog appears; its button
 * finishes the splash and no dashboard follows. The stored data is cleared first, so each wait
 * sees a fresh load.
 */
package dalmelio.com.tnsdma.views.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A plain application instance, used here only to clear and read the stored start data.
     */
    private final TnsdmaApplication app = new TnsdmaApplication();

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
        // Setting the three values to null keeps the wait below from passing on data left by an
        // earlier test.
        app.setMasterData(null);
        app.setRainGaugeStations(null);
        app.setNotifications(null);
    }

    /** The launcher entry stores the start data, then opens the dashboard after 1.5 s. */
    @Test
    public void launcherStoresStartDataThenOpensDashboard() {
        // The intent a launcher sends, limited to this app's package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The manifest must declare SplashActivity as the launcher entry.
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The loads finish asynchronously; this waits until all three values are set.
        ServerRule.waitFor(() -> app.getMasterData() != null && app.getRainGaugeStations() != null
                && app.getNotifications() != null);
        // Values from the stub server's data: Chennai is the first district, and Health is the
        // department at index 3.
        assertEquals("Chennai", app.getMasterData().getDistricts().get(0).getDistrictName());
        assertEquals("Health", app.getMasterData().getDepartments().get(3).getDepartmentName());
        assertEquals(8, app.getRainGaugeStations().size());
        assertEquals("Schools closed tomorrow", app.getNotifications().get(0).getPageTitle());
        // The data arriving does not start the dashboard by itself; only the delay does.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Advancing the main looper's clock 1500 ms runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read is null, so exactly one activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** A masters call that cannot reach the server shows the error dialog; its button closes the app. */
    @Test
    public void failedMastersCallShowsDialogThatClosesSplash() {
        // The default ProxySelector is JVM-wide, so the original is kept and restored in finally;
        // otherwise later tests would fail to connect.
        ProxySelector direct = ProxySelector.getDefault();
        // every connection goes through a proxy that does not answer, so the calls fail
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits until the dialog with the Server Error text is showing.
            ServerRule.waitFor(() -> Shown.dialog().contains("Server Error"));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNull(app.getMasterData());
            // The failure leaves the splash open until the dialog is answered.
            assertTrue(!splash.isFinishing());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the button click posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(splash.isFinishing());
            // Even after the 1.5 s delay has passed, nothing is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            ProxySelector.setDefault(direct);
        }
    }
}
