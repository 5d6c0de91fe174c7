/*
 * Binds LoginActivity's views. The constructor looks up the three annotated fields and attaches a
 * debounced click listener to each of the five clickable views, each forwarding to the matching
 * activity method. The clicked views are kept in fields so unbind can detach their listeners and
 * drop every reference. unbind may be called only once.
 */
package dalmelio.com.tnsdma.views.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import dalmelio.com.tnsdma.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View statePhoneView;

  private View districtPhoneView;

  private View signupButton;

  private View loginButton;

  private View forgotPasswordLink;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has the wrong view type, each findRequired call
    // fails with an exception naming the field or method in its description string.
    target.userName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_username, "field 'userName'", EditText.class);
    target.relativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.password = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_password, "field 'password'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.statephone, "method 'statehelp'");
    statePhoneView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a handled one, so a double
    // tap runs statehelp once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.statehelp();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.districtphone, "method 'districthelp'");
    districtPhoneView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.districthelp();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_signup, "method 'onCLickSignup'");
    signupButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickSignup();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_login, "method 'onclickLogin'");
    loginButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickLogin();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.link_forgot_password, "method 'onForgot'");
    forgotPasswordLink = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgot();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared next; a second unbind finds null and
    // throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.relativeLayout = null;
    target.password = null;

    // Listeners are removed before the views are released, so those views no longer hold listeners
    // that reach the activity.
    statePhoneView.setOnClickListener(null);
    statePhoneView = null;
    districtPhoneView.setOnClickListener(null);
    districtPhoneView = null;
    signupButton.setOnClickListener(null);
    signupButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    forgotPasswordLink.setOnClickListener(null);
    forgotPasswordLink = null;
  }
}
