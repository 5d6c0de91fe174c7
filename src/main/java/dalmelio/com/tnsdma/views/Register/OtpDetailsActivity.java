/*
 * Screen where the user enters the OTP to finish a registration. createIntent packs the member or
 * organisation profile, the expected OTP, a type, a mode string and the mobile into extras, and
 * onCreate reads them back. The done button picks one of three presenter calls from the type and
 * mode, passing the typed pin and the stored otp. A resend asks the presenter for a new code by
 * mobile, and onOtpReceived replaces the stored otp. Success shows a dialog that leads to the
 * dashboard.
 */
package dalmelio.com.tnsdma.views.Register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class OtpDetailsActivity extends BaseActivity implements RegistrationView {
    @BindView(R.id.input_otp)
    EditText otpEditText;
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    @BindView(R.id.resendOtp)
    TextView resendotp;
    TnsdmaApplication app;
    @BindView(R.id.otptext)
    TextView otptext;
    String otp;
    String type;
    String registerVolunteer;
    String mobile;
    String pendingMessage = "";
    MemberProfile registerRequest;

    OrganizationProfile ngoRequest;

    private RegistrationPresenter presenter;

    /**
     * Either profile may be null, depending on the caller; NgoActivity passes the organisation
     * profile with type ngo and mode registerngo. The keys used here must match the ones read in
     * onCreate.
     */
    public static Intent createIntent(Activity activity, MemberProfile registerRequest, OrganizationProfile ngoRequest, String otp, String type, String registerVolunteer, String mobile) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, OtpDetailsActivity.class);
        bundle.putSerializable("_input", registerRequest);
        bundle.putSerializable("_ngo_input", ngoRequest);
        bundle.putString("_otp", otp);
        bundle.putString("_type", type);
        bundle.putString("_register_volunter", registerVolunteer);
        bundle.putString("_mobile", mobile);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_signup_otp);
        ButterKnife.bind(this);

        app = new TnsdmaApplication();
        // This presenter is built without profiles; instead, the profiles are passed as arguments
        // to each validate call.
        presenter = new RegistrationPresenter(app, getApplicationContext(), this);

        if (getIntent() != null) {
            // A missing extra yields null, so a caller that sends no member profile leaves
            // registerRequest null.
            registerRequest = (MemberProfile) getIntent().getSerializableExtra("_input");
            ngoRequest = (OrganizationProfile) getIntent().getSerializableExtra("_ngo_input");
            otp = getIntent().getStringExtra("_otp");
            registerVolunteer = getIntent().getStringExtra("_register_volunter");
            type = getIntent().getStringExtra("_type");
            mobile = getIntent().getStringExtra("_mobile");
        }


    }

    @Override
    public void onOtpReceived(OtpResponse data) {

        // A resent code replaces the expected otp, so the next tap on done passes the newest code.
        otp = data.getOtp();
        Logger.log("Otp Sucess Message");

    }

    @Override
    public void onOtpError() {

    }


    @Override
    public void onRegistrationError(ApiException exception) {
    // The same toast appears for every exception; the exception is not read.
    showToast("Please Try again Later");

    }

    @Override
    public void onSuccess(BaseResponse data) {

        Logger.log("BASE RESPONCE : " + data.getMessage());

        // The dashboard opens only from the dialog's button, after the dialog is dismissed.
        showMessageDialogWithListener(getString(R.string.app_name), "Registered Sucessfully", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                startActivitySlideRight(DashboardActivity.createIntent(OtpDetailsActivity.this));

            }
        });


    }



    @OnClick(R.id.done_button)
    public void doneButtonClicked() {
        String pin = otpEditText.getText().toString();

        // Example: type ngo goes to validateAndRegisterNgo whatever the mode. Any other type with
        // mode _register_volunter goes to validateAndUpdate, and every other case goes to
        // validateAndSubmit. Each call passes both the typed pin and the expected otp to the
        // presenter.
        if (type.equals("ngo")) {
            presenter.validateAndRegisterNgo(ngoRequest,
                    pin, otp);
        } else {
            if (registerVolunteer.equals("_register_volunter")) {
                presenter.validateAndUpdate(registerRequest,
                        pin, otp);
            }else{
                presenter.validateAndSubmit(registerRequest,
                        pin, otp);
            }

        }

    }

    @Override
    public void showOtpMismatch() {

        hideKeyboard();
        showSnackbar(linear_layout, R.string.otp_missmatch);


    }

    @Override
    public void showOtpEmpty() {

        hideKeyboard();
        showSnackbar(linear_layout, R.string.otp_missing);

    }

    @OnClick(R.id.resendOtp)
    public void onClickResend() {

        // Hiding the link allows one resend per screen instance, because nothing here shows it
        // again.
        resendotp.setVisibility(View.GONE);
        presenter.requestOtp(mobile);
    }
}
