/*
 * Connects AlertDeatilesActivity's three @BindView fields to views under a root view and releases
 * them on unbind, after which the binding cannot be used again.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class AlertDeatilesActivity_ViewBinding implements Unbinder {
  private AlertDeatilesActivity target;

  public AlertDeatilesActivity_ViewBinding(AlertDeatilesActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not a LinearLayout.
    target.alert_detiles = Utils.findRequiredViewAsType(source, R.id.alert_detiles, "field 'alert_detiles'", LinearLayout.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AlertDeatilesActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alert_detiles = null;
    target.profile_image = null;
    target.toolbar = null;
  }
}
