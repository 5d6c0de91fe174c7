/*
 * Connects the grivance fragment's annotated fields and click handlers to views in its inflated
 * layout, and unbind undoes all of it. The constructor fills the fields and sets the listeners;
 * unbind clears the same fields and listeners once.
 */
package dalmelio.com.tnsdma.views.Grivance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class GrivanceFragment_ViewBinding implements Unbinder {
  private GrivanceFragment target;

  private View captureAttachmentView;

  private View confirmButtonView;

  /**
   * Each required lookup throws if the id is absent from the layout or has the wrong type. The
   * quoted strings name the field or method in that error.
   */
  public GrivanceFragment_ViewBinding(final GrivanceFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.input_title = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'input_title'", EditText.class);
    target.input_department = Utils.findRequiredViewAsType(source, R.id.input_department, "field 'input_department'", Spinner.class);
    target.input_description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'input_description'", EditText.class);
    target.upload_text = Utils.findRequiredViewAsType(source, R.id.upload_text, "field 'upload_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.capture_Attachment, "method 'onClickAttachement'");
    captureAttachmentView = view;
    // The debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAttachement();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    GrivanceFragment target = this.target;
    // Calling unbind a second time fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.input_title = null;
    target.input_department = null;
    target.input_description = null;
    target.upload_text = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    captureAttachmentView.setOnClickListener(null);
    captureAttachmentView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
