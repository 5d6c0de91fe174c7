package dalmelio.com.tnsdma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.Random;

import dalmelio.com.tnsdma.stubserver.ApiServer;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.Splash.SplashActivity;

/**
 * Test support: an account registered on the API server stand-in (its password read from the SMS
 * outbox), logged in through the app's own login screen, and the screens the app opens next.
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
        String sms = ApiServer.lastSmsTo(mobile);
        return new SignedInUser(email, mobile, sms.substring(sms.lastIndexOf(' ') + 1));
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

    /** Opens the activity that this one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Text of the snackbar the activity shows, or null. */
    public static String snackbar(Activity activity) {
        View text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
