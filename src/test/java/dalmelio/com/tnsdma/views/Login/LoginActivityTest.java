/*
 * Covers the login screen in two tests. A freshly registered user logs in from the dashboard, and
 * the stored user name, password and profile are checked. Local input checks and a server refusal
 * keep the user on the screen. SignedInUser.loggedOut runs before each test. The static helpers
 * from Shown click views, type into fields, fetch the next started screen and check shown
 * messages.
 */
package dalmelio.com.tnsdma.views.Login;

import static dalmelio.com.tnsdma.Shown.click;
import static dalmelio.com.tnsdma.Shown.next;
import static dalmelio.com.tnsdma.Shown.shows;
import static dalmelio.com.tnsdma.Shown.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void loggedOut() {
        SignedInUser.loggedOut();
    }

    /** The Dashboard's login button, the server's password, the stored login, the main screen. */
    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() throws Exception {
        // The password typed later is the one register returns, not one chosen here.
        String password = SignedInUser.register(R.id.volnter_registrer, "Meena", "meena@example.net", "7055510001");
        Activity dashboard = SignedInUser.dashboard();
        // The upload entry is checked first: while logged out it must also open the login screen.
        click(dashboard, R.id.upload_info);
        assertTrue(next(dashboard) instanceof LoginActivity);
        click(dashboard, R.id.f_login);
        Activity login = next(dashboard);
        type(login, R.id.input_username, "meena@example.net");
        type(login, R.id.input_password, password);
        // The main screen is expected as the next start after this click.
        click(login, R.id.button_login);

        assertTrue(next(login) instanceof TnsdmaMainActivity);
        // Login finishes itself as well as starting the main screen, so it is not left on the back
        // stack.
        assertTrue(login.isFinishing());
        TnsdmaApplication app = new TnsdmaApplication();
        assertEquals("meena@example.net", app.getUserName());
        assertEquals(password, app.getPassword());
        assertEquals("7055510001", app.getUserProfile().getMobileNo());
    }

    /** Each input check shows its message and sends nothing; a refused login says so and stays. */
    @Test
    public void inputChecksAndRefusedLogin() throws Exception {
        ServerRule.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks are hit in order: empty user name, then a user name that is not an email
        // address, then an empty password. Each message is checked before the next input is typed.
        click(login, R.id.button_login);
        shows(login, "Please enter your username");
        type(login, R.id.input_username, "meena.example.org");
        type(login, R.id.input_password, "Secret12@");
        click(login, R.id.button_login);
        shows(login, "Please enter a valid email address as username");
        type(login, R.id.input_username, "nobody@example.net");
        type(login, R.id.input_password, "");
        click(login, R.id.button_login);
        shows(login, "Please enter your password");
        // No dialog has appeared through all three checks; only then is a full login sent.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.input_password, "Secret12@");
        click(login, R.id.button_login);
        // The refusal comes back asynchronously, so the test waits for any toast before reading
        // its text.
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A refused login leaves the stored user name empty.
        assertEquals("", new TnsdmaApplication().getUserName());
    }
}
