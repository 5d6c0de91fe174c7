/*
 * Sets RainFallWebActivity's webView field from the view with id webView and throws if that view
 * is missing or is not a WebView. unbind nulls the field again and throws IllegalStateException if
 * the bindings were already cleared.
 */
package dalmelio.com.tnsdma.views.Home;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class RainFallWebActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which blocks a second unbind.
     */
    private RainFallWebActivity target;

    public RainFallWebActivity_ViewBinding(RainFallWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @CallSuper
    public void unbind() {
        RainFallWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
