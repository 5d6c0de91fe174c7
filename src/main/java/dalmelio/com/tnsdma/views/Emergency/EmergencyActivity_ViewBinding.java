/*
 * ButterKnife binding for EmergencyActivity: the constructor looks up five views in the source
 * view and assigns them to the activity's fields, and unbind sets those fields back to null. Each
 * lookup throws with the quoted field name if the id is absent or the view has another type.
 */
package dalmelio.com.tnsdma.views.Emergency;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class EmergencyActivity_ViewBinding implements Unbinder {
  private EmergencyActivity target;

  public EmergencyActivity_ViewBinding(EmergencyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    target.dist = Utils.findRequiredViewAsType(source, R.id.dist, "field 'dist'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.errorMessageText = null;
    target.dist = null;
    target.dept = null;
  }
}
