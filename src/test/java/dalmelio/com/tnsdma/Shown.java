package dalmelio.com.tnsdma;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Splash.SplashActivity;

/**
 * Test support for the public screens: what a screen or dialog shows, the start data the splash
 * stores, and opening the screen an intent names.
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

    /** Opens the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        assertNotNull("no screen started", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
