/*
 * Robolectric tests for the change-password screen, which is reached from the main activity's
 * navigation drawer. The changePassword helper logs out, registers and logs in a new user through
 * SignedInUser, then triggers the drawer item and idles the looper so the fragment is in place.
 * One test submits a valid change, follows the success dialog to a logged-out Dashboard, and logs
 * in with the new password. The other steps through each validation message in order and checks
 * that no dialog appeared. Each test registers a different email and mobile.
 */
package dalmelio.com.tnsdma.views.ChangePassword;

import static dalmelio.com.tnsdma.Shown.click;
import static dalmelio.com.tnsdma.Shown.dialogMessage;
import static dalmelio.com.tnsdma.Shown.next;
import static dalmelio.com.tnsdma.Shown.press;
import static dalmelio.com.tnsdma.Shown.shows;
import static dalmelio.com.tnsdma.Shown.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    /** Logs in a new user and opens the drawer's "change password". */
    private TnsdmaMainActivity changePassword(String email, String mobile) throws Exception {
        SignedInUser.loggedOut();
        // The password returned by register is passed straight to login. Afterwards
        // TnsdmaApplication holds the stored password, which the tests read back as the old one.
        TnsdmaMainActivity main = SignedInUser.login(email, SignedInUser.register(R.id.grevence_layout, "Usha", email, mobile));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_changepass, 0);
        // performIdentifierAction runs the menu item as if it were tapped; idling lets the
        // fragment change complete.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The server takes the new password; logged out, Dashboard; the new password logs in. */
    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        TnsdmaMainActivity main = changePassword("usha@example.net", "7055550001");
        // The password is read from a new TnsdmaApplication instance, so the stored credentials
        // are shared across instances rather than held per object.
        type(main, R.id.input_old_password, new TnsdmaApplication().getPassword());
        type(main, R.id.input_new_password, "Monsoon24@");
        type(main, R.id.input_confirm_password, "Monsoon24@");
        click(main, R.id.button_confirm);

        // The success dialog's positive button leads to the Dashboard, whose label reads "Login",
        // which shows the session was cleared.
        assertEquals("Your New Password has been Changed Sucessfully", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        Activity dashboard = next(main);
        assertTrue(dashboard instanceof DashboardActivity);
        assertEquals("Login", ((TextView) dashboard.findViewById(R.id.logintext)).getText().toString());
        // Logging in with "Monsoon24@" confirms that the server now holds the new password.
        SignedInUser.login("usha@example.net", "Monsoon24@");
    }

    /** Each check in its order shows its message and sends nothing. */
    @Test
    public void checksInTheirOrder() throws Exception {
        TnsdmaMainActivity main = changePassword("uma@example.net", "7055550002");
        String stored = new TnsdmaApplication().getPassword();
        // The dialog count is taken before any click. Finding the same count at the end means no
        // check got as far as the dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(main, R.id.button_confirm);
        shows(main, "Please enter your old password");
        // Appending "x" makes the old password non-empty but wrong, which reaches the second
        // check.
        type(main, R.id.input_old_password, stored + "x");
        click(main, R.id.button_confirm);
        shows(main, "The old password is not correct");
        type(main, R.id.input_old_password, stored);
        click(main, R.id.button_confirm);
        shows(main, "Please enter a new password");
        // "monsoon24" fails the password policy and "Monsoon24@" passes it, so the checks move on
        // to the confirm field.
        type(main, R.id.input_new_password, "monsoon24");
        click(main, R.id.button_confirm);
        shows(main, "The new password does not follow the password policy");
        type(main, R.id.input_new_password, "Monsoon24@");
        click(main, R.id.button_confirm);
        shows(main, "Please confirm the new password");
        // "Monsoon" fails the policy by itself, which shows the confirm field is checked against
        // the policy before it is compared. "Monsoon25@" passes the policy but differs from the
        // new password.
        type(main, R.id.input_confirm_password, "Monsoon");
        click(main, R.id.button_confirm);
        shows(main, "The confirm password does not follow the password policy");
        type(main, R.id.input_confirm_password, "Monsoon25@");
        click(main, R.id.button_confirm);
        shows(main, "The new password and the confirm password do not match");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
