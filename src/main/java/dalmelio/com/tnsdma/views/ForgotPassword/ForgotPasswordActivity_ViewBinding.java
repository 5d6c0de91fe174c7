/*
 * ButterKnife binding for ForgotPasswordActivity: it assigns three views, keeps the forgot button
 * and attaches a DebouncingOnClickListener that calls onCLick. unbind nulls the fields and removes
 * that listener, and a second unbind throws IllegalStateException.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View button;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_forgot, "method 'onCLick'");
    button = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_mobile = null;
    target.input_email = null;
    target.linear_layout = null;

    // Removing the listener drops its reference to target, which was nulled in the fields above.
    button.setOnClickListener(null);
    button = null;
  }
}
