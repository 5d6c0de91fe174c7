/*
 * Binds RegistrationActivity's ten view fields and its confirm button for ButterKnife. The
 * constructor assigns each field by id with a type check and attaches a debouncing click listener
 * that calls onClickConfirm. unbind reverses this by nulling the fields and removing the listener.
 * The activity's fields must be visible within the package for these direct assignments to
 * compile.
 */
package dalmelio.com.tnsdma.views.Register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View confirmButton;

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that message.
    target.input_fname = Utils.findRequiredViewAsType(source, R.id.input_fname, "field 'input_fname'", EditText.class);
    target.input_last = Utils.findRequiredViewAsType(source, R.id.input_last, "field 'input_last'", EditText.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_whastappno = Utils.findRequiredViewAsType(source, R.id.input_whastappno, "field 'input_whastappno'", EditText.class);
    target.input_fburl = Utils.findRequiredViewAsType(source, R.id.input_fburl, "field 'input_fburl'", EditText.class);
    target.input_twitter = Utils.findRequiredViewAsType(source, R.id.input_twitter, "field 'input_twitter'", EditText.class);
    target.input_inspiration = Utils.findRequiredViewAsType(source, R.id.input_inspiration, "field 'input_inspiration'", EditText.class);
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    // The spinner field is bound from the input_district id, so any layout change must keep that
    // id.
    target.district_spinner = Utils.findRequiredViewAsType(source, R.id.input_district, "field 'district_spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Throws on a second call because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_fname = null;
    target.input_last = null;
    target.input_mobile = null;
    target.input_email = null;
    target.input_whastappno = null;
    target.input_fburl = null;
    target.input_twitter = null;
    target.input_inspiration = null;
    target.linear_layout = null;
    target.district_spinner = null;

    // Removing the listener stops the cleared button from calling into the released activity.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
