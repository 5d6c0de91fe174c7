/*
 * Binds AlertDocumentActivity's WebView field to the view with id webView and nulls it on unbind;
 * calling unbind twice throws IllegalStateException.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class AlertDocumentActivity_ViewBinding implements Unbinder {
  private AlertDocumentActivity target;

  public AlertDocumentActivity_ViewBinding(AlertDocumentActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AlertDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
