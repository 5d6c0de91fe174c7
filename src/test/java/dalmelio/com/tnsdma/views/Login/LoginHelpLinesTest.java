/*
 * Reaches the login screen from the dashboard with empty stored credentials and CALL_PHONE
 * granted, then taps the two help-line buttons. While a network is reported, each tap must start
 * an ACTION_CALL intent with its own tel URI. Clearing the active network info through the
 * ConnectivityManager shadow makes the next tap show the no-connection notice and start nothing.
 */
package dalmelio.com.tnsdma.views.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginHelpLinesTest {

    /** On the login screen the call buttons call 1070 and 1077; offline they show the notice instead. */
    @Test
    public void callButtonsCallOrShowNoConnectionNotice() throws Exception {
        Shown.startData();
        new TnsdmaApplication().setUserName("");
        new TnsdmaApplication().setPassword("");
        // ACTION_CALL requires CALL_PHONE, so the permission is granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.f_login).performClick();
        LoginActivity login = Shown.next(dashboard);

        login.findViewById(R.id.statephone).performClick();
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1070", call.getDataString());
        // Idling the looper between taps lets the work posted by one click finish before the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.districtphone).performClick();
        assertEquals("tel:1077", shadowOf(login).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        // With null active network info, getActiveNetworkInfo reports no network, which is the
        // offline case.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.findViewById(R.id.districtphone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The notice is found by searching every text under the window's decor view, so it may sit
        // in any view of the screen.
        assertTrue(Shown.texts(login.getWindow().getDecorView()).contains("No internet connection"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
