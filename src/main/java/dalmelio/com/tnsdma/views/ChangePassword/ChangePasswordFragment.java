/*
 * Shows the change-password form, passes its inputs to ChangePasswordPresenter, and displays
 * whichever ChangePasswordView callback the presenter sends back. Each validation callback hides
 * the keyboard and shows a snackbar anchored on linear_service, and some also clear and focus the
 * offending field. On success a dialog blanks the saved user name and password and returns to the
 * dashboard. The field app is assigned in onCreateView, where the password policy text is also
 * rendered as HTML.
 */
package dalmelio.com.tnsdma.views.ChangePassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.base.BaseFragment;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    ChangePasswordPresenter presenter;

    @BindView(R.id.input_old_password)
    EditText input_old_password;

    @BindView(R.id.input_new_password)
    EditText input_new_password;

    @BindView(R.id.input_confirm_password)
    EditText input_confirm_password;

    @BindView(R.id.linear_service)
    LinearLayout linear_service;

    @BindView(R.id.password_policy)
    TextView password_policy;

    TnsdmaApplication app;

    @Override
    protected String getScreenTitle() {
        return getString(R.string.change_pass);
    }

    @Override
    public void onPasswordChanged(BaseResponse result) {
        showMessageDialogWithListener(getString(R.string.app_name), "Your New Password has been Changed Sucessfully", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // DashboardActivity treats a user name and password that are both empty as logged
                // out, so its login button then opens LoginActivity.
                app.setUserName("");
                app.setPassword("");
                // createIntent adds clear-top and new-task flags, so the dashboard replaces the
                // screens stacked above it instead of sitting on top of this form.
                startActivity(DashboardActivity.createIntent(getActivity()));
            }
        });
    }


    @Override
    public void showError() {
        showToast(getString(R.string.generic_service_failure));
    }

    @Override
    public void showOldPasswordMissing() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.old_pass_missing);
    }

    @Override
    public void showOldPasswordMismatch() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.old_pass_missmatch);
        // Only the old-password field is wiped. The new and confirm fields keep their text, so the
        // user needs to retype just the old password.
        input_old_password.setText("");
        input_old_password.requestFocus();
    }

    @Override
    public void showNewPasswordMissing() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.new_pass_missing);
        input_new_password.setText("");
        input_new_password.requestFocus();
    }

    @Override
    public void showNewPasswordInvalid() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.new_pass_Size);
        // Unlike showNewPasswordMissing, the text is kept so the user can edit it against the
        // rules shown in password_policy.
        input_new_password.requestFocus();
    }

    @Override
    public void showConfirmPasswordInvalid() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.new_cpass_Size);
        input_confirm_password.requestFocus();
    }

    @Override
    public void showConfirmPasswordMissing() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.c_pass_missing);
        input_confirm_password.setText("");
        input_confirm_password.requestFocus();
    }

    @Override
    public void showPasswordMismatch() {
        hideKeyboard();
        showSnackbar(linear_service, R.string.n_pass_c_pass_missmatch);
    }

    @OnClick(R.id.button_confirm)
    public void onCLickconfirm() {
        // The stored password comes from app.getPassword(), and the presenter compares it locally
        // with the typed old password before any request is sent. The user id is read from the
        // user profile.
        presenter.changePassword(app.getUserProfile().getUserId(),input_old_password.getText().toString(), app.getPassword(), input_new_password.getText().toString(), input_confirm_password.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        presenter = new ChangePasswordPresenter(app,getActivity().getApplicationContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_change_password,container,false);
        app = new TnsdmaApplication();
        ButterKnife.bind(this, view);
        // Html.fromHtml turns the b and br tags into bold runs and line breaks. The three strings
        // are joined before conversion because a bold tag opened in one part is closed in the
        // next, so the tags only pair up in the combined text.
        String policyHead = "<b>I. </b> Password length must be minimum <b>8</b> characters <br></br> " +
                "<b>II. </b> Password must contain <b> characters from of the following four categories:";
        String policyLetters = "<br></br>At least one upper case letter: (A \u2013 Z)</b> <br></br> <b>At least one lower case letter: (a - z)</b> <br></br> At least one number: (0 - 9)";
        String policySpecial = "<br></br><b>At least one Special Characters: !</b> # $ % & ' ( ) * + , - . / : ; < = > ? @ [ \\ ] ^ _ `{ | }~";

        password_policy.setText(Html.fromHtml(policyHead+policyLetters+policySpecial));
        return view;
    }

}
