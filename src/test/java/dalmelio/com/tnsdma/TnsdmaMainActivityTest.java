/*
 * Drives the main screen after a real login made through the app's own screens. The @Before method
 * clears any stored login, registers an NGO account once and logs in from the Dashboard; main then
 * holds the screen that the login opened. select() drains any started intents still queued before
 * it taps a drawer entry, so a later getNextStartedActivity sees only what that tap started.
 * shown() reads the fragment in content_frame. The tests check the header, where each entry leads,
 * both answers to the logout question, and how the drawer lock and up arrow follow the fragment
 * back stack.
 */
package dalmelio.com.tnsdma;

import static dalmelio.com.tnsdma.Shown.dialogMessage;
import static dalmelio.com.tnsdma.Shown.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Alert.AlertActivity;
import dalmelio.com.tnsdma.views.ChangePassword.ChangePasswordFragment;
import dalmelio.com.tnsdma.views.GrivanceList.GrivenceListFragment;
import dalmelio.com.tnsdma.views.Home.HomeFragment;
import dalmelio.com.tnsdma.views.Home.NewsListFragment;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.Profile.ProfileUpdateActivity;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallMapActivity;
import dalmelio.com.tnsdma.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class TnsdmaMainActivityTest {

    /**
     * Static so that later tests reuse the account; the mobile number is fixed, so registering it
     * again is avoided.
     */
    private static String password;

    private TnsdmaMainActivity main;

    @Before
    public void logIn() throws Exception {
        // Clearing first makes the Dashboard login start from the logged-out state, whatever an
        // earlier test left behind.
        SignedInUser.loggedOut();
        if (password == null) {
            // Returns the password the server sent by SMS after the OTP step; the login below uses
            // it.
            password = SignedInUser.register(R.id.ngo_reg_linear, "Delta Volunteers", "delta@example.net", "7055540001");
        }
        main = SignedInUser.login("delta@example.net", password);
    }

    private void select(int item) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling runs the fragment transaction or activity start that the tap posted before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The header, each drawer entry's screen, and logout after its question. */
    @Test
    public void headerEntriesAndLogout() throws Exception {
        assertEquals("Delta Volunteers", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("7055540001", ((TextView) main.findViewById(R.id.user_mobile_no)).getText().toString());
        assertTrue(shown() instanceof HomeFragment);
        select(R.id.nav_profile);
        // The profile, nav_faq and alert entries start activities instead of replacing the
        // fragment in content_frame.
        assertEquals(ProfileUpdateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        select(R.id.nav_faq);
        assertEquals(RainFallMapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        select(R.id.nav_alert);
        assertEquals(AlertActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        select(R.id.nav_updatenews);
        assertTrue(shown() instanceof NewsListFragment);
        select(R.id.nav_grevence);
        assertTrue(shown() instanceof GrivenceListFragment);
        select(R.id.nav_changepass);
        assertTrue(shown() instanceof ChangePasswordFragment);
        select(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);

        select(R.id.nav_logout);
        // dialogMessage waits for a showing AlertDialog, so the logout question is read rather
        // than a progress dialog.
        assertEquals("Are you sure? Do you want to logout?", dialogMessage());
        // The negative answer must keep the stored username and start no screen.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("delta@example.net", new TnsdmaApplication().getUserName());
        assertNull(shadowOf(main).getNextStartedActivity());
        select(R.id.nav_logout);
        dialogMessage();
        // The positive answer empties the username and password, nulls the profile, starts login
        // and finishes main.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", new TnsdmaApplication().getUserName());
        assertEquals("", new TnsdmaApplication().getPassword());
        assertNull(new TnsdmaApplication().getUserProfile());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** A pushed screen locks the drawer and shows the up arrow; back (key or arrow) and home undo it. */
    @Test
    public void drawerLockAndBackFollowTheBackStack() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ActionBar bar = main.getSupportActionBar();
        select(R.id.nav_changepass);
        // Opening change password from home pushes a screen, which locks the drawer closed and
        // turns on the up arrow.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Back pops to home, which unlocks the drawer and removes the up arrow.
        main.onBackPressed();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // Two pushes in a row, so that one step up lands on the grievance list, which is itself
        // pushed.
        select(R.id.nav_grevence);
        select(R.id.nav_changepass);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child; every ImageButton found is clicked so
        // that no view id is needed.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof GrivenceListFragment);
        // The grievance list is still a pushed screen, so the drawer stays locked.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // Home empties the back stack instead of adding an entry, restoring the unlocked drawer
        // and hiding the up arrow.
        select(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
