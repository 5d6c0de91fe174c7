/*
 * Screen where the user enters an email and a mobile number to request a password. The click
 * handler hands both texts to ForgotPasswordPresenter, and replies come back through the
 * ForgotPasswordView methods here: input messages as snackbars on the root layout, a toast for
 * invalid input, or on success a dialog whose button opens LoginActivity and closes this screen.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {


    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_email)
    EditText input_email;
    TnsdmaApplication app;

    ForgotPasswordPresenter presenter;

    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;


    /**
     * Builds the launch Intent so callers need not name this class.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ForgotPasswordActivity.class);
    }

    @Override
    public void onPasswordSent(BaseResponse baseResponse) {
        showMessageDialogWithListener(getString(R.string.app_name), "Password has been Sent Your Registered Mobile Number Sucessfully", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish() removes this screen after LoginActivity starts, so Back does not lead
                // here.
                finish();

            }
        });

    }

    @Override
    public void showInvalidInput() {
        showToast("Invalid Mobile Number or Email");
    }

    @Override
    public void showEmailMissing() {

        // Hiding the keyboard first keeps the snackbar, anchored on linear_layout, in view.
        hideKeyboard();
        showSnackbar(linear_layout, R.string.email_missing);
    }

    @Override
    public void showEmailValid() {

        hideKeyboard();
        showSnackbar(linear_layout, R.string.email_valid);
    }

    @Override
    public void showMobileMissing() {

        hideKeyboard();
        showSnackbar(linear_layout, R.string.mobile_missing);
    }

    @Override
    public void showMobileValid() {

        hideKeyboard();
        showSnackbar(linear_layout, R.string.mobile_valid);
    }


    /**
     * The binding class attaches this handler to R.id.button_forgot behind a debouncing
     * listener.
     */
    @OnClick(R.id.button_forgot)
    public void onCLick() {
        // No trimming or checks happen here; the order is email then mobile, matching
        // requestPassword.
        presenter.requestPassword(input_email.getText().toString(),input_mobile.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        app = new TnsdmaApplication();

        // The presenter is built after binding, with the application context and this activity as
        // its view.
        presenter = new ForgotPasswordPresenter(app, getApplicationContext(), this);
    }


}
