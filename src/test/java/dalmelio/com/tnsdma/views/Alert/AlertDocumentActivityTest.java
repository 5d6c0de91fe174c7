/*
 * Robolectric tests for the web screens opened from the Dashboard. setUp calls Shown.startData and
 * builds a DashboardActivity. tap clicks one of its views, drains the main looper and returns the
 * started activity through Shown.next, and loaded reads the URL that screen's WebView last loaded.
 * The first test checks each entry point: a plain page, the rainfall page, a PDF that is wrapped
 * in the drive.google.com viewer URL, and a title without a URL, which gives a blank page. The
 * second test feeds an SSL error to the WebViewClient and checks both the dialog and that the
 * handler is cancelled.
 */
package dalmelio.com.tnsdma.views.Alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.model.PageTitle;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.Home.RainFallWebActivity;

@RunWith(RobolectricTestRunner.class)
public class AlertDocumentActivityTest {

    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        Shown.startData();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click lets any posted work run before the started activity
     * is fetched.
     */
    private Activity tap(int id) throws Exception {
        dashboard.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Shown.next(dashboard);
    }

    /**
     * Both RainFallWebActivity and the document screen are expected to hold their WebView under
     * the id webView.
     */
    private static String loaded(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The dashboard's pages load in the web screens; a PDF goes through the viewer URL; no URL, a blank page. */
    @Test
    public void dashboardLinksLoadTheirPages() throws Exception {
        assertEquals("https://relief-portal.example/pages/dos_donts", loaded(tap(R.id.dos_link_text)));
        // The satellite layout starts RainFallWebActivity instead of the document screen, and that
        // activity loads the page from the local server.
        Activity web = tap(R.id.current_satilite_layout);
        assertTrue(web instanceof RainFallWebActivity);
        assertEquals("http://127.0.0.1:8089/rainfall.html", loaded(web));

        RecyclerView flash = dashboard.findViewById(R.id.recycler_flash_view);
        // Flash news fills in asynchronously. The first row's PDF URL must come out wrapped as
        // viewerng/viewer?embedded=true&url=<pdf>.
        ServerRule.waitFor(() -> flash.getChildCount() > 0);
        flash.getChildAt(0).performClick();
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=http://127.0.0.1:8089/files/cyclone-bulletin-4.pdf",
                loaded(Shown.next(dashboard)));
        // The PageTitle is parsed from JSON that has only page_title and no URL, so the screen
        // must load the empty string.
        dashboard.showFlashMessage(new Gson().fromJson("{\"page_title\":\"Schools closed\"}", PageTitle.class));
        assertEquals("", loaded(Shown.next(dashboard)));
    }

    /** An SSL error is shown and the page load is cancelled: there is no way to continue over it. */
    @Test
    public void sslErrorCancelsTheLoad() throws Exception {
        Activity document = tap(R.id.dos_link_text);
        WebView webView = document.findViewById(R.id.webView);
        final StringBuilder answer = new StringBuilder();
        // Records which handler method the WebViewClient calls, so cancel can be told apart from
        // proceed.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer.append("proceed");
            }

            @Override
            public void cancel() {
                answer.append("cancel");
            }
        };
        // Only the SSL_EXPIRED code is reflected in the asserted message; the certificate's names
        // and dates are not checked.
        SslError expired = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", new Date(), new Date()), "https://x");
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, expired);
        // The expected dialog ends with a cancel choice only, which is the rule that the page
        // cannot be continued over the error.
        assertEquals("SSL Certificate Error|The certificate has expired. The page is not loaded.|cancel", Shown.dialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's listener runs after the looper idles. answer being exactly
        // "cancel" also shows that proceed was never called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", answer.toString());
    }
}
