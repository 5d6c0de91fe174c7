/*
 * Robolectric tests for the alert detail screen, which is started with an alert id in the "in_id"
 * extra. ServerRule.start runs before each test. Each test builds the activity through open, waits
 * for the asynchronous load to fill alert_detiles, and then checks the shown texts, the image URL
 * and what a tap does. Two known ids are covered, and only the first leads to a document page when
 * tapped. An unknown id must close the progress dialog, leave the layout empty with no click
 * listener, and show a failure toast.
 */
package dalmelio.com.tnsdma.views.Alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;

@RunWith(RobolectricTestRunner.class)
public class AlertDeatilesActivityTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    /**
     * Puts the id in "in_id" and drives the activity through create, start and resume with
     * setup(), so its request has already begun when this returns.
     */
    private static AlertDeatilesActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDeatilesActivity.class).putExtra("in_id", id);
        return Robolectric.buildActivity(AlertDeatilesActivity.class, intent).setup().get();
    }

    /** The alert of the id shows title, content and image; a tap opens its URL only when it has SEO metadata. */
    @Test
    public void showsAlertOfIdAndOpensItsPage() {
        AlertDeatilesActivity detail = open("101");
        // The layout gets one child once the alert arrives; the second condition also waits until
        // the image view no longer holds a BitmapDrawable before imageUrl is read.
        ServerRule.waitFor(() -> detail.alert_detiles.getChildCount() == 1
                && !(detail.profile_image.getDrawable() instanceof BitmapDrawable));
        assertEquals(Arrays.asList("Cyclone warning for the northern coast",
                "A deep depression is expected to cross the coast within 48 hours. Fishermen are advised not to venture into the sea."),
                Shown.texts(detail.alert_detiles));
        assertEquals("http://127.0.0.1:8089/files/cyclone.png", detail.imageUrl);
        // The tap goes to the container itself, and it must start AlertDocumentActivity with the
        // alert's PDF passed unchanged in "in_url".
        detail.alert_detiles.performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlertDocumentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/cyclone-warning.pdf", page.getStringExtra("in_url"));

        AlertDeatilesActivity other = open("102");
        ServerRule.waitFor(() -> other.alert_detiles.getChildCount() == 1);
        assertEquals("Heavy rain alert in Chennai and Cuddalore", Shown.texts(other.alert_detiles).get(0));
        assertEquals("http://127.0.0.1:8089/files/rain2.png", other.imageUrl);
        other.alert_detiles.performClick();
        // For this alert the tap starts nothing, so getNextStartedActivity returns null.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /** An id the server does not know reaches the error path: the progress closes and the service failure is shown. */
    @Test
    public void unknownIdClosesProgressAndShowsNothing() {
        AlertDeatilesActivity detail = open("999");
        // Captured right after setup, while the request is still pending, so that its dismissal
        // can be awaited below.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        ServerRule.waitFor(() -> shadowOf(progress).hasBeenDismissed());
        // No children and no listener show that the failure path builds no alert view at all.
        assertEquals(0, detail.alert_detiles.getChildCount());
        assertFalse(detail.alert_detiles.hasOnClickListeners());
        assertEquals("The service is not available. Please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
