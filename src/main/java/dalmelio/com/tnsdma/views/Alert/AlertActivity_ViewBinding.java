/*
 * Wires AlertActivity's four @BindView fields to views under a given root and clears them again.
 * The constructor assigns each field once, and unbind nulls them so the activity no longer holds
 * the views.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class AlertActivity_ViewBinding implements Unbinder {
  private AlertActivity target;

  public AlertActivity_ViewBinding(AlertActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AlertActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.errorMessageText = null;
    target.toolbar = null;
  }
}
