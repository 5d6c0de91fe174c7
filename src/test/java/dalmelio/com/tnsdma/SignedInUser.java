package dalmelio.com.tnsdma;

import static dalmelio.com.tnsdma.Shown.click;
import static dalmelio.com.tnsdma.Shown.next;
import static dalmelio.com.tnsdma.Shown.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;

import dalmelio.com.tnsdma.stubserver.ApiServer;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.Splash.SplashActivity;

/**
 * Test support: an account registered on the API server stand-in (its password read from the SMS
 * outbox), directly or through the app's own sign-up screens, logged in through the app's own login
 * screen, and the drawer of the main screen that the login opens.
 */
public final class SignedInUser {
    private static final Random RANDOM = new Random();

    public final String email;
    public final String mobile;
    public final String password;

    private SignedInUser(String email, String mobile, String password) {
        this.email = email;
        this.mobile = mobile;
        this.password = password;
    }

    /** Registers through the given registration call with these fields (plus email and mobile). */
    public static SignedInUser register(String registration, JsonObject fields) throws IOException {
        ServerRule.start();
        String mobile = "9" + (100000000 + RANDOM.nextInt(900000000));
        String email = "u" + mobile + "@example.org";
        fields.addProperty("email", email);
        fields.addProperty("mobile", mobile);
        assertEquals(1, call(registration, "application/json", fields.toString()).get("Success").getAsInt());
        return new SignedInUser(email, mobile, lastWordSentTo(mobile));
    }

    /** The stand-in server's answer to an API call with this body. */
    public static JsonObject call(String call, String type, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + ServerRule.PORT
                + "/Resources/" + call + "/key/1").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", type);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * Starts the app (the splash stores the masters), logs in on the login screen and returns the
     * main screen that the login opens.
     */
    public ActivityController<TnsdmaMainActivity> logIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.waitFor(() -> new TnsdmaApplication().getMasterData() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        Intent[] main = new Intent[1];
        ServerRule.waitFor(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(TnsdmaMainActivity.class, main[0]).setup();
    }

    /** Taps a drawer entry of the main screen and returns the fragment then shown. */
    public static Fragment drawer(TnsdmaMainActivity main, int entry) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        ServerRule.waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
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
            return next(splash);
        }
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * Registers through login's "sign up": kind is R.id.volnter_registrer, R.id.grevence_layout or
     * R.id.ngo_reg_linear. The OTP is read from the SMS outbox. Returns the password the server sent
     * to the mobile.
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
        type(otp, R.id.input_otp, lastWordSentTo(mobile));
        click(otp, R.id.done_button);
        assertEquals("Registered Sucessfully", Shown.dialogMessage());
        Shown.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(next(otp) instanceof DashboardActivity);
        return lastWordSentTo(mobile);
    }

    /** The last word of the last SMS that the server sent to this mobile: an OTP or a password. */
    public static String lastWordSentTo(String mobile) throws IOException {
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
        return next(login);
    }
}
