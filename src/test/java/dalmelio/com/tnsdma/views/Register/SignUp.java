package dalmelio.com.tnsdma.views.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.stubserver.ApiServer;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.Splash.SplashActivity;

/**
 * Test support for the account jobs: drives the app's own screens (start, type, click, follow the
 * intents they start) and reads what they show.
 */
public final class SignUp {

    private SignUp() {
    }

    /** Clears the stored login, as a fresh start of the app has it. */
    public static void loggedOut() {
        new TnsdmaApplication().setUserName("");
        new TnsdmaApplication().setPassword("");
        new TnsdmaApplication().setUserProfile(null);
    }

    /** The Dashboard as the launcher reaches it: the splash stores the masters, then opens it. */
    public static DashboardActivity dashboard() throws Exception {
        ServerRule.start();
        if (new TnsdmaApplication().getMasterData() == null) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ServerRule.waitFor(() -> new TnsdmaApplication().getMasterData() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            return (DashboardActivity) next(splash);
        }
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** Opens the activity that this one started last, waiting for the app's requests to return. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        ServerRule.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view; started activities still queued from before are dropped first. */
    public static void click(Activity screen, int id) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // dropped
        }
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the screen shows this snackbar (waiting for the app's requests to return). */
    public static void shows(Activity screen, String expected) {
        String[] last = new String[1];
        try {
            ServerRule.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return expected.equals(last[0] = snackbar(screen.getWindow().getDecorView()));
            });
        } catch (AssertionError notShown) {
            assertEquals(expected, last[0]);
        }
    }

    private static String snackbar(View view) {
        String text = null;
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            text = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = snackbar(((ViewGroup) view).getChildAt(i));
                text = inner != null ? inner : text;
            }
        }
        return text;
    }

    /** Waits for a message dialog (not the progress dialog) and returns its message. */
    public static String dialog() {
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of the dialog shown. */
    public static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers through login's "sign up": kind is R.id.volnter_registrer, R.id.grevence_layout or
     * R.id.ngo_reg_linear. Returns the password the server sent to the mobile.
     */
    public static String register(int kind, String name, String email, String mobile) throws Exception {
        if (new TnsdmaApplication().getMasterData() == null) {
            dashboard();
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.button_signup);
        Activity head = next(login);
        click(head, kind);
        Activity form = next(head);
        type(form, kind == R.id.ngo_reg_linear ? R.id.org_name : R.id.input_fname, name);
        type(form, R.id.input_email, email);
        type(form, R.id.input_mobile, mobile);
        ((Spinner) form.findViewById(R.id.input_district)).setSelection(1);
        click(form, R.id.button_confirm);
        Activity otp = next(form);
        if (kind != R.id.ngo_reg_linear) {
            // the kind picked on the head screen goes on to the OTP screen, which picks the call
            assertEquals(form.getIntent().getStringExtra("_register_volunter"),
                    otp.getIntent().getStringExtra("_register_volunter"));
        }
        type(otp, R.id.input_otp, otp.getIntent().getStringExtra("_otp"));
        click(otp, R.id.done_button);
        assertEquals("Registered Sucessfully", dialog());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(next(otp) instanceof DashboardActivity);
        String sms = ApiServer.lastSmsTo(mobile);
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    /** Logs in from the Dashboard's login button and returns the main screen it opens. */
    public static TnsdmaMainActivity login(String email, String password) throws Exception {
        Activity dashboard = dashboard();
        click(dashboard, R.id.f_login);
        Activity login = next(dashboard);
        type(login, R.id.input_username, email);
        type(login, R.id.input_password, password);
        click(login, R.id.button_login);
        return (TnsdmaMainActivity) next(login);
    }
}
