/*
 * Robolectric tests for the Dashboard: its server-fed content, the login button, the help call
 * buttons, flash-news taps and empty lists. setUp calls Shown.startData and clears the stored user
 * name and password, so each test begins logged out. The open helper builds the activity and waits
 * until the ticker, the rainfall list, the flash-news list and the slider have all been filled,
 * because these arrive asynchronously. The tests then either tap views and inspect the next
 * started intent, or call showStations and showFlashNews directly with empty data.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Values written through this instance set the login state that a newly built
     * DashboardActivity reads, as the second half of the first test depends on.
     */
    private final TnsdmaApplication app = new TnsdmaApplication();

    @Before
    public void setUp() throws Exception {
        Shown.startData();
        // Clearing both fields puts the Dashboard in its logged-out state, with the label "Login"
        // and the ic_login icon.
        app.setUserName("");
        app.setPassword("");
    }

    private DashboardActivity open() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits for all four parts together. Checking any of them earlier could see an empty view.
        ServerRule.waitFor(() -> dashboard.alertscroll.getText().length() > 0 && dashboard.recyclerView.getChildCount() > 0
                && dashboard.recycler_flash_view.getChildCount() > 0 && dashboard.sliderLayout.getCurrentSlider() != null);
        return dashboard;
    }

    /**
     * Reads a spinner entry from its adapter by position without changing the selection.
     */
    private static String item(Spinner spinner, int position) {
        return (String) spinner.getAdapter().getItem(position);
    }

    /** Ticker, slider, flash news, rainfall rows and pickers from the server; label and FAB by login state. */
    @Test
    public void showsServerDataAndLoginState() throws Exception {
        DashboardActivity dashboard = open();

        String ticker = dashboard.alertscroll.getText().toString();
        // The ticker joins several alert titles. It must contain no "<" markup and must not
        // contain "Heat wave", so not every alert the server has reaches it.
        assertTrue(ticker, ticker.contains("Cyclone warning for the northern coast")
                && ticker.contains("Heavy rain alert in Chennai and Cuddalore") && ticker.contains("Reservoir release"));
        assertTrue(ticker, !ticker.contains("<") && !ticker.contains("Heat wave"));
        assertTrue(dashboard.sliderLayout.getCurrentSlider().getUrl().startsWith("http://127.0.0.1:8089/files/banner"));
        // There are three flash rows, and each row shows its title with the URL still inside the
        // text.
        assertEquals(3, dashboard.recycler_flash_view.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Cyclone bulletin number 4 issued http://127.0.0.1:8089/files/cyclone-bulletin-4.pdf"),
                Shown.texts(dashboard.recycler_flash_view.getChildAt(0)));
        // There are eight rainfall rows. Each row shows the station name and the amount with two
        // decimals plus " MM", for example "112.40 MM".
        assertEquals(8, dashboard.recyclerView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("nungambakkam", "112.40 MM"), Shown.texts(dashboard.recyclerView.getChildAt(0)));
        assertEquals(Arrays.asList("meenambakkam", "87.20 MM"), Shown.texts(dashboard.recyclerView.getChildAt(1)));
        assertEquals("Chennai", item(dashboard.input_district, 0));
        assertEquals("Coimbatore", item(dashboard.input_district, 4));
        assertEquals("Revenue", item(dashboard.input_department, 0));
        assertEquals("Login", dashboard.logintext.getText().toString());
        // While logged out, the FAB shows ic_login and opens LoginActivity.
        assertEquals(R.mipmap.ic_login, shadowOf(dashboard.f_login.getDrawable()).getCreatedFromResId());
        dashboard.f_login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // With credentials stored, a newly built Dashboard shows "Dashboard" and ic_logit. Its FAB
        // opens TnsdmaMainActivity, but only once the main looper has been idled.
        app.setUserName("user@example.org");
        app.setPassword("Secret#123");
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Dashboard", dashboard.logintext.getText().toString());
        assertEquals(R.mipmap.ic_logit, shadowOf(dashboard.f_login.getDrawable()).getCreatedFromResId());
        dashboard.f_login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TnsdmaMainActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** The help buttons call 1070 and 1077; offline they show the no-connection notice instead. */
    @Test
    public void helpButtonsCallOrShowNoConnectionNotice() {
        DashboardActivity dashboard = open();
        dashboard.findViewById(R.id.statehelp).performClick();
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        // Each help button starts ACTION_CALL with tel: data: 1070 for state help and 1077 for
        // district help. Idling after each click lets the work that click posted finish.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1070", call.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.districthelp).performClick();
        assertEquals("tel:1077", shadowOf(dashboard).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same button shows a dialog that starts with "No internet
        // connection" and starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dashboard.findViewById(R.id.statehelp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shown.dialog(), Shown.dialog().startsWith("No internet connection"));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /** Flash news: a tap opens the last URL found in the item's title. */
    @Test
    public void flashNewsTapOpensUrlOfItsTitle() {
        DashboardActivity dashboard = open();
        RecyclerView flash = dashboard.recycler_flash_view;
        // A flash row opens AlertDocumentActivity with the last URL found in the title. Row 1
        // gives relief-camps.html and row 2 gives a PDF, and both are passed unchanged in
        // "in_url".
        flash.getChildAt(1).performClick();
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("dalmelio.com.tnsdma.views.Alert.AlertDocumentActivity", page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/relief-camps.html", page.getStringExtra("in_url"));
        flash.getChildAt(2).performClick();
        assertEquals("http://127.0.0.1:8089/files/flood-dos-donts.pdf",
                shadowOf(dashboard).getNextStartedActivity().getStringExtra("in_url"));
    }

    /** An empty rainfall or flash-news answer shows empty lists. */
    @Test
    public void emptyRainfallAndFlashNewsShowEmptyLists() {
        DashboardActivity dashboard = open();
        // Calling the display methods directly replaces the server data. An empty station list
        // makes emptyView visible, while empty flash news only leaves that adapter with zero
        // items.
        dashboard.showStations(new ArrayList<>());
        dashboard.showFlashNews(new Gson().fromJson("{\"page\":[]}", PageTitleResponse.class));
        assertEquals(0, dashboard.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.emptyView.getVisibility());
        assertEquals(0, dashboard.recycler_flash_view.getAdapter().getItemCount());
    }
}
