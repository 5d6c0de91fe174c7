/*
 * Registration form for an organisation that feeds a RegistrationPresenter and receives its
 * results through the RegistrationView methods. A confirm tap sends only the email and mobile to
 * submitRegistration. When showRegistrationSuccess gets the exact message Success., the whole form
 * is copied into an OrganizationProfile and an OTP is requested for it. A non-null OTP then opens
 * OtpDetailsActivity with that profile, type ngo and the typed mobile. Each validation error hides
 * the keyboard and shows a snackbar.
 */
package dalmelio.com.tnsdma.views.Register;

import android.content.DialogInterface;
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
import dalmelio.com.tnsdma.views.Register.registration.RegistrationPresenter;
import dalmelio.com.tnsdma.views.Register.registration.RegistrationView;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class NgoActivity extends BaseActivity implements RegistrationView {
    @BindView(R.id.org_name)
    EditText org_name;
    @BindView(R.id.input_address)
    EditText input_address;
    @BindView(R.id.input_district)
    Spinner input_district;
    @BindView(R.id.input_orgphone)
    EditText input_orgphone;
    @BindView(R.id.input_pincode)
    EditText input_pincode;
    @BindView(R.id.input_org_reg_year)
    EditText input_org_reg_year;
    @BindView(R.id.input_org_reg_no)
    EditText input_org_reg_no;
    @BindView(R.id.input_org_reg_senior)
    EditText input_org_reg_senior;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_website)
    EditText input_website;
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    @BindView(R.id.input_fburl)
    EditText input_fburl;
    @BindView(R.id.input_twitter)
    EditText input_twitter;
    @BindView(R.id.input_description)
    EditText input_description;

    /**
     * Created in onCreate; the spinner reads its master data districts.
     */
    TnsdmaApplication app;

    RegistrationPresenter presenter;


    /**
     * registerRequest is assigned only in showOtpScreen; ngoRequest is rebuilt in
     * showRegistrationSuccess and stored again in showOtpScreen.
     */
    MemberProfile registerRequest;

    OrganizationProfile ngoRequest;

    /**
     * Stays empty until a real district is picked, then holds that district's id as text, not its
     * name.
     */
    String districtId = "";

    /**
     * Index 0 is the placeholder, so spinner positions run one ahead of the master data district
     * list.
     */
    List<String> districtNames = new ArrayList<>();



    /**
     * Must run after app is set, because it reads the district list from master data. A second
     * call would append the placeholder and all districts again.
     */
    private void setupDistrictSpinner() {
        districtNames.add("Select District");
        for (District dist : app.getMasterData().getDistricts()
                ) {
            districtNames.add(dist.getDistrictName());
        }
        SpinnerStringAdapter adapter = new SpinnerStringAdapter(this, districtNames);
        input_district.setAdapter(adapter);
        input_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The label is compared instead of the position, so the placeholder is recognised
                // by its text.
                String textName = parent.getAdapter().getItem(position).toString();

                Logger.log("NAME : "+textName);
                // Example: picking the third entry, at position 2, reads districts.get(1), the
                // second district. Selecting the placeholder again keeps the previous districtId.
                if (!textName.equals("Select District")) {

                    // The first spinner entry is the placeholder, so districts are offset by one
                    districtId = String.valueOf(app.getMasterData().getDistricts().get(position - 1).getDistrictId());

                    Logger.log( "distId : " + districtId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showOtpScreen(OtpResponse data, MemberProfile request, OrganizationProfile ngoRequest) {

        // A null OTP leaves the user on this form with no message.
        if (data.getOtp() != null) {

            this.registerRequest = request;
            this.ngoRequest = ngoRequest;
            Logger.log("OTP " + data.getOtp());
            // The type ngo makes the OTP screen register an organisation; the typed mobile goes
            // along so a code can be resent.
            startActivitySlideRight(OtpDetailsActivity.createIntent(this, request, ngoRequest, data.getOtp(), "ngo", "registerngo", input_mobile.getText().toString()));


        }

    }

    @Override
    public void showError(ApiException exception) {

        // The same fixed text is shown for every ApiException; the exception itself is not read.
        showMessageDialog(getString(R.string.app_name), "Email Or Mobile Number Already Exists");
    }


    @Override
    public void showRegistrationSuccess(BaseResponse response) {


            // Only the exact message Success. continues; any other text, including a different
            // case or punctuation, shows the already-exists dialog. The form is read again at this
            // point, so edits made after confirming are included.
            if (response.getMessage().equals("Success.")) {
                ngoRequest = new OrganizationProfile();

                ngoRequest.setOrgName(org_name.getText().toString());
                ngoRequest.setAddress(input_address.getText().toString());
                // With the placeholder still selected, the literal placeholder text is stored as
                // the district; otherwise the id captured by the spinner listener is used.
                if(input_district.getSelectedItem().toString().equals("Select District"))
                {
                    ngoRequest.setDistrict(input_district.getSelectedItem().toString());
                }else {
                    ngoRequest.setDistrict(districtId);
                }
                Logger.log("District Id : "+ districtId);
                ngoRequest.setOrgPhone(input_orgphone.getText().toString());
                ngoRequest.setPincode(input_pincode.getText().toString());
                ngoRequest.setOrgRegYear(input_org_reg_year.getText().toString());
                ngoRequest.setOrgRegNo(input_org_reg_no.getText().toString());
                ngoRequest.setOrgSeniorAuthPerson(input_org_reg_senior.getText().toString());
                ngoRequest.setEmail(input_email.getText().toString());
                ngoRequest.setMobile(input_mobile.getText().toString());
                ngoRequest.setWebsite(input_website.getText().toString());
                ngoRequest.setFbUrl(input_fburl.getText().toString());
                ngoRequest.setTwitterUrl(input_twitter.getText().toString());
                ngoRequest.setAboutOrg(input_description.getText().toString());

                // The OTP request carries the full profile; showOtpScreen is the view method that
                // then moves to the OTP screen.
                presenter.requestOtp(ngoRequest);

            } else {
                showMessageDialogWithListener(getString(R.string.app_name), "Email id or Mobile Number already exist", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();
                    }
                });
            }
    }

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
        showSnackbar(linear_layout, R.string.organation_name_missing);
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

    /**
     * Only email and mobile are sent at this stage; the other fields are read later in
     * showRegistrationSuccess.
     */
    @OnClick(R.id.button_confirm)
    public void onClickconfirm() {

        presenter.submitRegistration(
                input_email.getText().toString(), input_mobile.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngo);
        ButterKnife.bind(this);

        setActionBarTitle(getString(R.string.ngo_register_title));

        app = new TnsdmaApplication();

        // registerRequest and ngoRequest are both still null when the presenter is built, because
        // they are assigned only later.
        presenter = new RegistrationPresenter(app, getApplicationContext(), registerRequest, ngoRequest, this);
        // Runs after binding and after app is created, because it needs input_district and the
        // master data.
        setupDistrictSpinner();
    }
}
