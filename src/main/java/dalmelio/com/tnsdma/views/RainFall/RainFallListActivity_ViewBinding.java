/*
 * Copies the four views of the district rain-fall screen into the activity's fields by resource
 * id. It throws, naming the field, if an id is missing or has another view type. unbind nulls the
 * same four fields and clears the target, so a second call throws IllegalStateException.
 */
package dalmelio.com.tnsdma.views.RainFall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class RainFallListActivity_ViewBinding implements Unbinder {
  private RainFallListActivity target;

  public RainFallListActivity_ViewBinding(RainFallListActivity target, View source) {
    this.target = target;

    // The cast requires recycler_view in the layout to be the custom RecyclerViewWithEmptyView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.input_district = Utils.findRequiredViewAsType(source, R.id.input_district, "field 'input_district'", Spinner.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
    RainFallListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    // Nulling the fields lets the views be collected with the layout even while this binding
    // object is still referenced.
    target.emptyView = null;
    target.input_district = null;
    target.errorMessageText = null;
  }
}
