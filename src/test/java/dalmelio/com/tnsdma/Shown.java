package dalmelio.com.tnsdma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Splash.SplashActivity;

/**
 * Test support for the screens: drives them (type, click, press, follow the intents they start)
 * and reads what a screen, its snackbar or a dialog shows; the start data the splash stores.
 */
public final class Shown {

    private Shown() {
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts of the latest dialog, joined by "|". */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    /** Waits for a message dialog (not the progress dialog) and returns its message. */
    public static String dialogMessage() {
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

    /** Lets the splash store the masters, stations and notifications unless they are stored. */
    public static void startData() throws Exception {
        ServerRule.start();
        final TnsdmaApplication app = new TnsdmaApplication();
        if (app.getMasterData() == null || app.getRainGaugeStations() == null || app.getNotifications() == null) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            ServerRule.waitFor(() -> app.getMasterData() != null && app.getRainGaugeStations() != null
                    && app.getNotifications() != null);
        }
    }

    /**
     * Opens the activity that this one started last, as the system would, waiting for the app's
     * requests to return.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        ServerRule.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Asserts how a list row (video view, play icon, preview) and the detail screen show the
     * attachment: shown is "image" (the file itself, at the 100 x 100 the list asks for), "video"
     * or "logo" (the app's logo); a tap on the detail opens the viewer with this type.
     */
    public static void attachment(String name, String shown, String opened, String attachment,
            View video, View playIcon, ImageView preview, Activity detail) {
        assertEquals(name, shown.equals("video") ? View.VISIBLE : View.GONE, video.getVisibility());
        assertEquals(name, shown.equals("video") ? View.VISIBLE : View.GONE, playIcon.getVisibility());
        assertEquals(name, shown.equals("video") ? View.GONE : View.VISIBLE, preview.getVisibility());
        if (shown.equals("image")) {
            ServerRule.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 100);
        } else if (shown.equals("logo")) {
            assertEquals(R.drawable.disaster_logo, shadowOf(preview.getDrawable()).getCreatedFromResId());
        }
        assertEquals(name, shown.equals("video") ? View.VISIBLE : View.GONE, detail.findViewById(R.id.video_image).getVisibility());
        assertEquals(name, shown.equals("video") ? View.GONE : View.VISIBLE, detail.findViewById(R.id.profile_image).getVisibility());
        detail.findViewById(R.id.relative_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(name, opened, viewer.getType());
        assertEquals(attachment, viewer.getDataString());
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
                return expected.equals(last[0] = snackbar(screen));
            });
        } catch (AssertionError notShown) {
            assertEquals(expected, last[0]);
        }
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

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
