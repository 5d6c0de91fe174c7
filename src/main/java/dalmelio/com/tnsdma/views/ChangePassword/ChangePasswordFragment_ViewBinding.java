/*
 * Binding class in the ButterKnife style. It fills the fragment's annotated view fields from the
 * inflated layout and routes confirm-button clicks to onCLickconfirm. unbind releases both.
 */
package dalmelio.com.tnsdma.views.ChangePassword;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View buttonConfirm;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // has another view type, so the layout and these fields must stay in step.
    target.input_old_password = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'input_old_password'", EditText.class);
    target.input_new_password = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'input_new_password'", EditText.class);
    target.input_confirm_password = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'input_confirm_password'", EditText.class);
    target.linear_service = Utils.findRequiredViewAsType(source, R.id.linear_service, "field 'linear_service'", LinearLayout.class);
    target.password_policy = Utils.findRequiredViewAsType(source, R.id.password_policy, "field 'password_policy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onCLickconfirm'");
    buttonConfirm = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickconfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Unbinding works only once. target is nulled just below, so a second call throws here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_old_password = null;
    target.input_new_password = null;
    target.input_confirm_password = null;
    target.linear_service = null;
    target.password_policy = null;

    // The listener is detached as well, so the button keeps no reference to the fragment after
    // unbind.
    buttonConfirm.setOnClickListener(null);
    buttonConfirm = null;
  }
}
