/*
 * Copies the toolbar, recycler, empty view and error text of the all-stations rain screen into the
 * activity's fields by resource id. It throws, naming the field, if any id is missing or has
 * another type. unbind nulls those four fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package dalmelio.com.tnsdma.views.RainFall;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class RainFallListMapActivity_ViewBinding implements Unbinder {
  private RainFallListMapActivity target;

  public RainFallListMapActivity_ViewBinding(RainFallListMapActivity target, View source) {
    this.target = target;

    // The activity passes this toolbar to setSupportActionBar in onCreate, so the binding must be
    // in place before that call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
    RainFallListMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.errorMessageText = null;
  }
}
