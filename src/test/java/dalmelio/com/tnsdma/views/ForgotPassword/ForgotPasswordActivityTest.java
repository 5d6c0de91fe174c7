/*
 * Robolectric tests for the forgot-password screen; each test starts logged out. The first test
 * registers a user, reaches the screen from Login's link, submits the email and mobile, and
 * follows the success dialog back to Login. It then reads the new password from the last SMS that
 * ApiServer recorded for that mobile and logs in with it. The second test steps through each input
 * check in order, then submits a registered email with a different mobile, and checks the error
 * toast and that no new SMS was recorded.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import static dalmelio.com.tnsdma.Shown.click;
import static dalmelio.com.tnsdma.Shown.dialogMessage;
import static dalmelio.com.tnsdma.Shown.next;
import static dalmelio.com.tnsdma.Shown.shows;
import static dalmelio.com.tnsdma.Shown.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.stubserver.ApiServer;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void loggedOut() {
        SignedInUser.loggedOut();
    }

    /** Login's "forgot" link, a new password sent to the mobile, the dialog, then login. */
    @Test
    public void forgotPasswordSendsANewPasswordThatLogsIn() throws Exception {
        // register returns the password the user was created with. It is kept to show that the
        // reset changed the password.
        String old = SignedInUser.register(R.id.volnter_registrer, "Arun", "arun@example.net", "7055530001");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.link_forgot_password);
        Activity forgot = next(login);
        type(forgot, R.id.input_email, "arun@example.net");
        type(forgot, R.id.input_mobile, "7055530001");
        click(forgot, R.id.button_forgot);

        assertEquals("Password has been Sent Your Registered Mobile Number Sucessfully", dialogMessage());
        Shown.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(next(forgot) instanceof LoginActivity);
        String sms = ApiServer.lastSmsTo("7055530001");
        // The new password is everything in the SMS after its last space.
        String password = sms.substring(sms.lastIndexOf(' ') + 1);
        assertNotEquals(old, password);
        SignedInUser.login("arun@example.net", password);
    }

    /** Email and mobile checks in their order; an email with another mobile sends no password. */
    @Test
    public void checksAndMismatchedPair() throws Exception {
        SignedInUser.register(R.id.grevence_layout, "Bala", "bala@example.net", "7055530002");
        // The latest SMS before the attempt. If it is still the latest one afterwards, no new
        // password was sent.
        String before = ApiServer.lastSmsTo("7055530002");
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        click(forgot, R.id.button_forgot);
        shows(forgot, "Please enter your email address");
        // This address has no "@", so it fails the valid-email check after passing the empty
        // check.
        type(forgot, R.id.input_email, "arun.example.org");
        click(forgot, R.id.button_forgot);
        shows(forgot, "Please enter a valid email address");
        type(forgot, R.id.input_email, "bala@example.net");
        click(forgot, R.id.button_forgot);
        shows(forgot, "Please enter your mobile number");
        // The number has ten digits but starts with 5, which the mobile check rejects; 7055530003
        // passes that check.
        type(forgot, R.id.input_mobile, "5055530002");
        click(forgot, R.id.button_forgot);
        shows(forgot, "Please enter a valid 10 digit mobile number");

        type(forgot, R.id.input_mobile, "7055530003");
        click(forgot, R.id.button_forgot);
        // The format is valid, so only the server can reject the email and mobile pair. That is
        // why the toast arrives asynchronously and is awaited.
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid Mobile Number or Email", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ApiServer.lastSmsTo("7055530002"));
    }
}
