/*
 * Login screen that reads a user name and password and hands them to a LoginPresenter. It acts on
 * the presenter's LoginView callbacks with snackbars or a toast. On success it stores the
 * credentials and profile in a TnsdmaApplication and moves to TnsdmaMainActivity. Other buttons
 * lead to sign-up and password recovery, and both finish this activity. Two help buttons place
 * direct calls, but only when a connection exists and CALL_PHONE is granted. ButterKnife.bind in
 * onCreate wires the @BindView fields and @OnClick methods, so it must run before any click or
 * presenter callback uses them.
 */
package dalmelio.com.tnsdma.views.Login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.model.UserProfile;
import dalmelio.com.tnsdma.util.ConnectivityUtil;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.ForgotPassword.ForgotPasswordActivity;
import dalmelio.com.tnsdma.views.Register.Register_Head_Activity;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.input_username)
    EditText userName;

    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;

    @BindView(R.id.input_password)
    EditText password;
    TnsdmaApplication application;

    LoginPresenter presenter;

    /**
     * Builds a plain intent for this screen with no extras.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    /**
     * Validation happens in the presenter, which may answer with one of the show callbacks instead
     * of sending a request.
     */
    private void attemptLogin() {
        presenter.login(userName.getText().toString(), password.getText().toString());
    }


    @Override
    public void onLoginSuccess(UserProfile profile) {
        // The credentials are read back from the fields rather than passed in, so they are
        // whatever the fields hold when the response arrives.
        application.setUserName(userName.getText().toString());
        application.setPassword(password.getText().toString());
        application.setUserProfile(profile);
        startActivity(new Intent(this,TnsdmaMainActivity.class));

        // Finishing here means Back from the main screen does not return to login.
        finish();
    }

    @OnClick(R.id.districtphone)
    public void districthelp() {
        // Without a connection, the no-connection message is shown and no call is placed.
        if (!ConnectivityUtil.isConnected(LoginActivity.this)) {
            ConnectivityUtil.showNoConnection(LoginActivity.this);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "1077"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without CALL_PHONE granted, the method returns silently and no permission request is
            // made.
            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    public void showInvalidCredentials() {
        Logger.debug("Invalid credentials");
        hideKeyboard();
        showToast(getString(R.string.invalid_credentials));
    }

    @Override
    public void showUsernameMissing() {
        hideKeyboard();
        showSnackbar(relativeLayout, R.string.username_missing);
    }

    @Override
    public void showUsernameWrong() {
        // Unlike the other validation messages, this one leaves the keyboard open.
        showSnackbar(relativeLayout, R.string.username_wrong);
    }

    @Override
    public void showPasswordMissing() {
        hideKeyboard();
        showSnackbar(relativeLayout, R.string.password_missing);
    }

    @OnClick(R.id.button_signup)
    public void onCLickSignup() {
         startActivity(new Intent(this, Register_Head_Activity.class));
          finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
       // This instance is handed to the presenter and is the one onLoginSuccess writes to.
       application = new TnsdmaApplication();
        presenter = new LoginPresenter( application,getApplicationContext(),this);
        // Both fields start empty each time the activity is created.
        userName.setText("");
        password.setText("");

        // Only a warning is shown; the login button stays usable offline.
        if (!ConnectivityUtil.isConnected(LoginActivity.this)) {
            ConnectivityUtil.showNoConnection(LoginActivity.this);
        }
    }

    @OnClick(R.id.link_forgot_password)
    public void onForgot() {
        startActivitySlideUp(ForgotPasswordActivity.createIntent(this));
        finish();
    }

    @OnClick(R.id.button_login)
    public void onclickLogin() {
        attemptLogin();
    }

    /**
     * Same flow as districthelp, with a different number.
     */
    @OnClick(R.id.statephone)
    public void statehelp() {
        if (!ConnectivityUtil.isConnected(LoginActivity.this)) {
            ConnectivityUtil.showNoConnection(LoginActivity.this);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "1070"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }
    }
}
