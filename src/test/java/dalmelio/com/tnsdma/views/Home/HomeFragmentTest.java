/*
 * Drives the app from the dashboard's login button to the main screen, then checks the home
 * fragment in its content frame. It checks the ticker text, the slider banner, the stored station
 * and rainfall, and where four of its views lead. User name, password and profile are set on a
 * TnsdmaApplication before the dashboard starts. The test waits for a station name to be stored
 * before clicking through. The link helper turns each click into one comparable string.
 */
package dalmelio.com.tnsdma.views.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.model.UserProfile;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Alert.AlertActivity;
import dalmelio.com.tnsdma.views.Alert.AlertDocumentActivity;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.RainFall.RainFallListActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Clicks the view and idles the main looper so posted work runs, then reads the next started
     * intent. If nothing was started, that intent is null and the call throws. A start carrying
     * in_url X yields the class name, a space, then X; without the extra it is just the class
     * name.
     */
    private static String link(TnsdmaMainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("in_url") ? " " + next.getStringExtra("in_url") : "");
    }

    /** The main screen's home shows the ticker, slider and the station the dashboard stored, and links on. */
    @Test
    public void homeShowsTickerAndStoredStationAndLinksOn() throws Exception {
        Shown.startData();
        TnsdmaApplication app = new TnsdmaApplication();
        UserProfile profile = new UserProfile();
        profile.setUserId("1001");
        profile.setName("Kavya R");
        app.setUserName("kavya@example.org");
        app.setPassword("Secret#123");
        app.setUserProfile(profile);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waiting until the dashboard has stored a station name keeps the later station check from
        // racing that load.
        ServerRule.waitFor(() -> app.getStationName() != null);
        dashboard.findViewById(R.id.f_login).performClick();
        TnsdmaMainActivity main = Shown.next(dashboard);

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The condition needs both a non-empty ticker and a current slide.
        ServerRule.waitFor(() -> {
            try {
                return home.alertscroll.getText().length() > 0 && home.sliderLayout.getCurrentSlider() != null;
            } catch (ArithmeticException noSlidesYet) {
                return false;
            }
        });
        String ticker = home.alertscroll.getText().toString();
        // The ticker must hold the warning as plain text with no '<' left in it.
        assertTrue(ticker, ticker.contains("* Cyclone warning for the northern coast *") && !ticker.contains("<"));
        assertTrue(home.sliderLayout.getCurrentSlider().getUrl().startsWith("http://127.0.0.1:8089/files/banner"));
        assertEquals("Nungambakkam", home.station_name.getText().toString());
        assertEquals("112.40", home.railfall_no.getText().toString());

        assertEquals(RainFallListActivity.class.getName(), link(main, R.id.current_railfall_layout));
        assertEquals(RainFallWebActivity.class.getName(), link(main, R.id.current_satilite_layout));
        assertEquals(AlertDocumentActivity.class.getName() + " https://disaster-portal.example/pages/dos_donts",
                link(main, R.id.dos_link_text));
        assertEquals(AlertActivity.class.getName(), link(main, R.id.alertscroll));
    }
}
