/*
 * Collects a volunteer's or public user's details, validates them through an OTP presenter and
 * then moves on to an OTP details screen. onCreate reads the title extra, builds empty
 * MemberProfile and OrganizationProfile objects and two presenters, and fills the district spinner
 * from the application's master data. Pressing confirm sends email and mobile to
 * otpPresenter.submitRegistration. The presenter answers through the view methods here:
 * showRegistrationSuccess copies the form into registrationRequest and asks for an OTP, and
 * showOtpScreen launches the next activity once an OTP arrives. Each validation error hides the
 * keyboard and shows a snackbar on linear_layout.
 */
package dalmelio.com.tnsdma.views.Register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.District;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class RegistrationActivity extends BaseActivity  implements dalmelio.com.tnsdma.views.Register.registration.RegistrationView, RegistrationView {

    @BindView(R.id.input_fname)
     EditText input_fname;
    @BindView(R.id.input_last)
     EditText input_last;
    @BindView(R.id.input_mobile)
     EditText input_mobile;
    @BindView(R.id.input_email)
     EditText input_email;
    @BindView(R.id.input_whastappno)
     EditText input_whastappno;
    @BindView(R.id.input_fburl)
     EditText input_fburl;
    @BindView(R.id.input_twitter)
     EditText input_twitter;
    @BindView(R.id.input_inspiration)
     EditText input_inspiration;
    @BindView(R.id.input_district)
    Spinner district_spinner;

    RegistrationPresenter presenter;
    dalmelio.com.tnsdma.views.Register.registration.RegistrationPresenter otpPresenter;

    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;

    /**
     * Holds the selected district's id as text. It stays empty until a real district is picked,
     * and it keeps the previous id if the placeholder is selected again.
     */
    String districtId="";
    District district;
    /**
     * Spinner labels: index 0 is the placeholder, and index i is the district at i - 1 in the
     * master data list.
     */
    List<String> districtNames=new ArrayList<String>();
    TnsdmaApplication app;
    MemberProfile registrationRequest;
    OrganizationProfile ngoRequest;
    /**
     * Value of the _titile extra: "grevence" selects the public registration title, and anything
     * else selects the volunteer title.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_registration);
        ButterKnife.bind(this);
        app=new TnsdmaApplication();
        if (getIntent()!=null){
            // The key must match createIntent, which stores the title under _titile.
            title = getIntent().getStringExtra("_titile");
            setActionBarTitle(getString(title.equals("grevence")?
                    R.string.register_public:R.string.register_volunter_title));
        }
        registrationRequest = new MemberProfile();
        ngoRequest = new OrganizationProfile();
        district=new District();
        // Both presenters get the same app instance. otpPresenter also receives the two request
        // objects, which showOtpScreen later replaces with the ones it is handed.
        presenter = new RegistrationPresenter(app,getApplicationContext(), this);
        otpPresenter = new dalmelio.com.tnsdma.views.Register.registration.RegistrationPresenter(app,getApplicationContext(),registrationRequest, ngoRequest, this);
       loadDistricts();
    }
    /**
     * Must run only once per activity, since each call appends another placeholder and another
     * copy of every district name to districtNames.
     */
    private void loadDistricts() {
        districtNames.add("Select District");

        for (District district : app.getMasterData().getDistricts()){

            districtNames.add(district.getDistrictName());

        }
        SpinnerStringAdapter stringAdapter=new SpinnerStringAdapter(this,this.districtNames);
        district_spinner.setAdapter(stringAdapter);
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The label is read back from the adapter so that the placeholder can be recognised by
            // its text.
            String name=     parent.getAdapter().getItem(position).toString();
                Logger.log("NAME : "+name);
                // Example: choosing position 3 reads districts.get(2), the third district, whose
                // id becomes districtId. This relies on the names having been added in master data
                // order.
                if (!name.equals("Select District")) {
                    // position 0 is the "Select District" placeholder
                    districtId = String.valueOf(app.getMasterData().getDistricts().get(position - 1).getDistrictId());
                    Logger.log("distId : " + districtId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Left empty, so results delivered here produce no visible change on this screen.
     */
    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onOtpReceived(OtpResponse response) {
    }

    @Override
    public void showOtpScreen(OtpResponse response, MemberProfile registrationRequest, OrganizationProfile ngoRequest) {
        // If the response has no OTP, nothing happens: no screen change and no message.
        if (response.getOtp() == null)
            return;

        // Keeps the presenter's objects so that this activity's fields match what the OTP screen
        // receives.
        this.registrationRequest = registrationRequest;
        this.ngoRequest = ngoRequest;
        Logger.log("INPUT "+registrationRequest.getDistrict());

        Logger.log("OTP received");
        // Forwards the registration type extra from createIntent and the mobile number read again
        // from the input field.
        startActivitySlideRight(OtpDetailsActivity.createIntent(this, registrationRequest,ngoRequest,response.getOtp(),"volunteer", getIntent().getStringExtra("_register_volunter"),input_mobile.getText().toString()));
    }
    @Override
    public void showError(ApiException error) {
        // Every ApiException shows the same fixed message; the error's own content is not
        // displayed.
        showMessageDialog(getString(R.string.app_name), "Email Or Mobile Number Already Exists");
    }
    @Override
    public void showRegistrationSuccess(BaseResponse response) {
        // Only an exact "Success." message continues. Any other text, including a different case
        // or a missing full stop, shows the already-exists dialog instead.
        if (response.getMessage().equals("Success.")){

            // Form values are copied into registrationRequest only at this point, so the OTP
            // request carries what was on screen when the response arrived.
            registrationRequest.setName(input_fname.getText().toString());
            registrationRequest.setLastName(input_last.getText().toString());
            registrationRequest.setDistrict(district_spinner.getSelectedItem().toString().equals("Select District")?district_spinner.getSelectedItem().toString():districtId);
            Logger.log("Distict Id : "+districtId);
            registrationRequest.setMobile(input_mobile.getText().toString());
            registrationRequest.setEmail(input_email.getText().toString());
            registrationRequest.setFacebookUrl(input_fburl.getText().toString());
            registrationRequest.setWhatsapp(input_whastappno.getText().toString());
            registrationRequest.setTwitterUrl(input_twitter.getText().toString());
            registrationRequest.setInspiration(input_inspiration.getText().toString());
            // Hands the filled request to otpPresenter to obtain an OTP.
            otpPresenter.requestOtp(registrationRequest);
        }else {
            // The listener only dismisses the dialog, leaving the form as it is for correction.
            showMessageDialogWithListener(getString(R.string.app_name), "Email id or Mobile Number already exist", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    public void onRegistrationError(ApiException error) {
    }

    @Override
    public void onOtpError() {
    }

    @Override
    public void showOtpMismatch() {
    }

    @Override
    public void showOtpEmpty() {

    }

    /**
     * Like the other validation errors, this hides the soft keyboard and then shows its message as
     * a snackbar anchored on linear_layout.
     */
    @Override
    public void showEmailEmptyError() {
        hideKeyboard();
        showSnackbar(linear_layout, R.string.email_missing);
    }

    @Override
    public void showDistrictError() {
        hideKeyboard();
        showSnackbar(linear_layout, R.string.district_missing);

    }

    @Override
    public void showNameEmptyError() {
        hideKeyboard();
        showSnackbar(linear_layout, R.string.name_missing);

    }

    @Override
    public void showMobileEmptyError() {
        hideKeyboard();
        showSnackbar(linear_layout, R.string.mobile_missing);

    }

    @Override
    public void showEmailInvalidError() {
        hideKeyboard();
        showSnackbar(linear_layout, R.string.email_valid);

    }

    @Override
    public void showMobileInvalidError() {
        hideKeyboard();
        showSnackbar(linear_layout, R.string.mobile_valid);

    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm() {
        // Only email and mobile are sent at this step; the rest of the form is read after the
        // presenter reports success.
        otpPresenter.submitRegistration(input_email.getText().toString(),input_mobile.getText().toString());

    }
    /**
     * Builds the launch intent: _regType goes under _register_volunter and is later forwarded to
     * the OTP screen, and title goes under _titile for onCreate. Example: Register_Head_Activity
     * passes "registerngo" and "grevence" for the public form.
     */
    public static Intent createIntent(Activity activity,String _regType,String title){
        Intent intent=new Intent(activity,RegistrationActivity.class);
        intent.putExtra("_register_volunter",_regType);
        intent.putExtra("_titile",title);

        return intent;
    }

}
