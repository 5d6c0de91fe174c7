/*
 * Loads a fixed web page in a WebView with JavaScript on, and with pinch zoom but no on-screen
 * zoom buttons. loadPage builds a non-cancelable progress dialog before it sets the WebViewClient.
 * The client's onPageStarted shows that dialog and onPageFinished dismisses it, so each navigation
 * inside the page raises it again. onCreate sets the layout and toolbar before loadPage, which
 * uses webView.
 */
package dalmelio.com.tnsdma.views.Home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.views.base.BaseActivity;

/**
 * Shows the rainfall web page (R.string.rainfall_web_url), started from the satellite card of the
 * dashboard and of the home screen.
 */
public class RainFallWebActivity extends BaseActivity {

    WebView webView;
    ProgressDialog progressDialog;

    /**
     * Carries no extras, because the page to show is fixed.
     */
    public static Intent createIntent(final Activity activity) {
        return new Intent(activity, RainFallWebActivity.class);
    }

    /**
     * Creates the dialog first because the client's callbacks use it; loadUrl comes last so the
     * client is in place before the first page starts.
     */
    private void loadPage() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        // Back cannot close the dialog, so only onPageFinished removes it.
        progressDialog.setCancelable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Built-in zoom enables the pinch gestures; hiding the display controls removes only the
        // overlay buttons.
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                Logger.log("SSl Error : " + error.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(RainFallWebActivity.this);
                builder.setTitle("SSL Certificate Error");
                builder.setMessage("SSL Certificate error. Do you want to continue anyway?");
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.create().show();
            }
        });
        webView.loadUrl(getString(R.string.rainfall_web_url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rain_fall_web);
        ButterKnife.bind(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        setHomeButtonEnabled(true);

        // Runs last, after the layout and toolbar are in place.
        loadPage();
    }
}
