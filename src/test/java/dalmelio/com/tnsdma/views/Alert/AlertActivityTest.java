/*
 * Follows the dashboard's alert ticker to the alerts list and checks it against the alerts the
 * local API server returns. The checks cover the texts of the three rows, Glide's loaded image in
 * the first row and the app logo in the third, and that tapping the second row starts the document
 * screen with that alert's URL. image() reads a row's upload image from the recycler's laid-out
 * children.
 */
package dalmelio.com.tnsdma.views.Alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    /**
     * The row index selects a child view, so it only works once the recycler has laid out that
     * row.
     */
    private static ImageView image(AlertActivity alerts, int row) {
        return alerts.recyclerView.getChildAt(row).findViewById(R.id.uploadimage);
    }

    /** The dashboard ticker opens the active alerts; a tap opens the alert's URL. */
    @Test
    public void tickerOpensActiveAlertsAndTapOpensUrl() throws Exception {
        // The masters, stations and notifications are stored first, so the dashboard can be built
        // directly without the splash.
        Shown.startData();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.alertscroll).performClick();
        AlertActivity alerts = Shown.next(dashboard);

        // Waits for three laid-out rows and for row 0's image to stop being a BitmapDrawable,
        // after which Glide's transition drawable is in place.
        ServerRule.waitFor(() -> alerts.recyclerView.getChildCount() == 3
                && !(image(alerts, 0).getDrawable() instanceof BitmapDrawable));
        assertEquals(3, alerts.recyclerView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Cyclone warning for the northern coast",
                "A deep depression is expected to cross the coast within 48 hours. Fishermen are advised not to venture into the sea.",
                "28 Nov 2024"), Shown.texts(alerts.recyclerView.getChildAt(0)));
        assertEquals(Arrays.asList("Reservoir release downstream advisory",
                "Water will be released from the reservoir tonight. Residents of low-lying areas should move to relief camps.",
                "26 Nov 2024"), Shown.texts(alerts.recyclerView.getChildAt(2)));
        // Glide's crossfade puts the loaded image in layer 1 of the TransitionDrawable.
        assertTrue(((TransitionDrawable) image(alerts, 0).getDrawable()).getDrawable(1) instanceof GlideDrawable);
        // Row 2 has no usable image, so it shows the disaster_logo resource.
        assertEquals(R.drawable.disaster_logo, shadowOf(image(alerts, 2).getDrawable()).getCreatedFromResId());

        alerts.recyclerView.getChildAt(1).performClick();
        Intent page = shadowOf(alerts).getNextStartedActivity();
        assertEquals(AlertDocumentActivity.class.getName(), page.getComponent().getClassName());
        // The URL points at the local server's port 8089, the same port as ServerRule.PORT.
        assertEquals("http://127.0.0.1:8089/files/heavy-rain.html", page.getStringExtra("in_url"));
    }
}
