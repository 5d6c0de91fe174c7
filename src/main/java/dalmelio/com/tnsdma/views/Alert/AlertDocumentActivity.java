/*
 * Displays an alert's document in a WebView. The URL arrives in the "in_url" extra, set by
 * createIntent or by AlertDeatilesActivity. loadDocument builds a progress dialog and starts
 * loading; the WebViewClient then shows the dialog when a page starts, hides it when the page
 * finishes, and reports certificate errors in a dialog.
 */
package dalmelio.com.tnsdma.views.Alert;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class AlertDocumentActivity extends BaseActivity {
    String  url;
    ProgressDialog progressDialog;
    @BindView(R.id.webView)
    WebView webview;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static Intent createIntent(final Activity activity , final String url) {
        Intent intent = new Intent(activity, AlertDocumentActivity.class);
        intent.putExtra("in_url", url);
        return intent;
    }
    private void loadDocument() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Alert Desk");
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it; it closes only from onPageFinished.
        progressDialog.setCancelable(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webview.getSettings().setDisplayZoomControls(false);
        // PDF files are shown through the online document viewer
        if (url.endsWith("pdf")){
            String viewPdfUrl = "http://drive.google.com/viewerng/viewer?embedded=true&url=";
            webview.loadUrl(viewPdfUrl + url);
        }
        else {
        webview.loadUrl(url);
        }
    }

    private void setupWebViewClient() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // progressDialog is created in loadDocument, which onCreate runs before installing
                // this client, so it is non-null when these callbacks fire.
                progressDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialog.show();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(AlertDocumentActivity.this);
                String message = "SSL Certificate error.";
                Logger.log("SSl Error : " + error.toString());

                // Only the primary error picks the message, and other codes keep the generic text;
                // for SSL_EXPIRED the final text is "The certificate has expired. The page is not
                // loaded."
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " The page is not loaded.";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the handler stops loading the page whose certificate failed.
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

        });
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_document);
        ButterKnife.bind(this);

        if (this.getIntent() != null){
            url = this.getIntent().getStringExtra("in_url");
            Logger.log("PDF  Url : "+ url);
            loadDocument();
            setupWebViewClient();
        }
    }
}
