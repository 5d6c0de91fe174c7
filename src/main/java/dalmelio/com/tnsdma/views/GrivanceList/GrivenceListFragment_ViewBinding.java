/*
 * Assigns GrivenceListFragment's recyclerView, emptyView and errorMessageText from a source
 * hierarchy and routes clicks on add_grivence to onCLickaddNews through a
 * DebouncingOnClickListener; unbind reverses both.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class GrivenceListFragment_ViewBinding implements Unbinder {
  private GrivenceListFragment target;

  private View addButtonView;

  public GrivenceListFragment_ViewBinding(final GrivenceListFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when its id is absent from source,
    // naming the field or method in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_grivence, "method 'onCLickaddNews'");
    // The add button is kept only so unbind can remove its listener.
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickaddNews();
      }
    });
  }

  @Override
  public void unbind() {
    GrivenceListFragment target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.errorMessageText = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
