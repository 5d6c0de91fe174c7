/*
 * Fills a profile form from the user profile held in TnsdmaApplication and sends the edited values
 * through ProfilePresenter, which reports back via ProfileView. onCreate decides once whether the
 * account is an organisation, and that choice picks both the fields shown and the update call
 * used. The district spinner is filled from the stored master data and preselects the user's
 * district; districtId tracks the current choice and is sent with either update. Success shows a
 * message dialog and failure shows a generic toast.
 */
package dalmelio.com.tnsdma.views.Profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.District;
import dalmelio.com.tnsdma.model.UserProfile;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Register.SpinnerStringAdapter;
import dalmelio.com.tnsdma.views.base.BaseActivity;

/**
 * Profile screen opened from the drawer. Shows the stored user's member fields, or the NGO fields
 * for an organisation account, and sends them with updateProfile / updateOrgProfile.
 */
public class ProfileUpdateActivity extends BaseActivity implements ProfileView {

    Toolbar toolbar;
    TextView input_first_name;
    EditText input_last_name;
    TextView input_email;
    TextView input_mobile_number;
    EditText input_whatsapp;
    EditText input_facebook;
    EditText input_twitter;
    EditText input_phone_number;
    EditText input_org_reg_no;
    EditText input_org_reg_year;
    EditText input_pincode;
    EditText input_address;
    EditText input_description;
    EditText input_org_reg_senior;
    TextView firstNameLabel;
    Spinner district_spinner;
    LinearLayout ngo_details_layout;

    ProfilePresenter presenter;
    UserProfile user;
    /**
     * Fixed in onCreate; it decides both which fields are shown and whether updateClick sends the
     * organisation call or the member call.
     */
    boolean organisation;
    /**
     * Stays "" until setupDistrictSpinner sets it from the preselected district; an empty district
     * list leaves it "".
     */
    String districtId = "";
    /**
     * Built in the same order as the districts list, so a spinner position indexes both lists.
     */
    List<String> districtNames = new ArrayList<>();

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ProfileUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setHomeButtonEnabled(true);
        setActionBarTitle("Profile");

        // A fresh instance reads the same static stored values as any other instance.
        app = new TnsdmaApplication();
        presenter = new ProfilePresenter(app, getApplicationContext(), this);

        // Requires a logged-in user, because the profile is read right away.
        user = app.getUserProfile();
        // Only organisation accounts carry a registration number or a senior authorised person.
        organisation = !TextUtils.isEmpty(user.getRegisterNo()) || !TextUtils.isEmpty(user.getPersonName());
        // Must come after organisation is set, since showUserFields uses that flag to choose its
        // branch.
        showUserFields();
        setupDistrictSpinner();
    }

    /**
     * Email, mobile, social links and description are shown for both kinds of account. For an
     * organisation, the first-name field is relabelled to hold the organisation name, last name
     * and WhatsApp are hidden, and the NGO block shows; for a member, the NGO block is hidden.
     */
    private void showUserFields() {
        input_email.setText(user.getEmail());
        input_mobile_number.setText(user.getMobileNo());
        input_facebook.setText(user.getFacebook());
        input_twitter.setText(user.getTwitter());
        input_description.setText(user.getDescription());
        if (organisation) {
            firstNameLabel.setText("Organisation Name");
            input_first_name.setText(user.getName());
            input_last_name.setVisibility(View.GONE);
            input_whatsapp.setVisibility(View.GONE);
            ngo_details_layout.setVisibility(View.VISIBLE);
            input_phone_number.setText(user.getPhone());
            input_org_reg_no.setText(user.getRegisterNo());
            input_org_reg_year.setText(user.getRegisterYear());
            input_pincode.setText(user.getPincode());
            input_address.setText(user.getAddress());
            input_org_reg_senior.setText(user.getPersonName());
        } else {
            input_first_name.setText(user.getFirstName());
            input_last_name.setText(user.getLastName());
            input_whatsapp.setText(user.getWhatsapp());
            ngo_details_layout.setVisibility(View.GONE);
        }
    }

    private void setupDistrictSpinner() {
        final List<District> districts = app.getMasterData().getDistricts();
        int selected = 0;
        for (int i = 0; i < districts.size(); i++) {
            districtNames.add(districts.get(i).getDistrictName());
            // Each id is turned into text and compared with the profile's stored district string.
            // With no match, position 0 stays selected; for example, ids 1, 2, 3 and a stored "2"
            // select index 1.
            if (String.valueOf(districts.get(i).getDistrictId()).equals(user.districtId)) {
                selected = i;
            }
        }
        district_spinner.setAdapter(new SpinnerStringAdapter(this, districtNames));
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtId = String.valueOf(districts.get(position).getDistrictId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // districtId is also set directly, so it holds the preselected district even before the
        // listener fires.
        if (!districts.isEmpty()) {
            district_spinner.setSelection(selected);
            districtId = String.valueOf(districts.get(selected).getDistrictId());
        }
    }

    /**
     * Email and mobile are shown but never sent. The organisation call passes the stored website
     * unchanged, since the form has no field for it.
     */
    public void updateClick() {
        // The values go in the order of ApiService.updateOrgProfile / updateProfile.
        if (organisation) {
            presenter.requestUpdateFull(user.getUserId(),
                    input_first_name.getText().toString(),
                    input_address.getText().toString(),
                    input_phone_number.getText().toString(),
                    input_pincode.getText().toString(),
                    input_org_reg_year.getText().toString(),
                    input_org_reg_no.getText().toString(),
                    input_org_reg_senior.getText().toString(),
                    user.getWebsite(),
                    input_facebook.getText().toString(),
                    input_twitter.getText().toString(),
                    input_description.getText().toString(),
                    districtId);
        } else {
            presenter.requestUpdate(user.getUserId(),
                    input_first_name.getText().toString(),
                    input_last_name.getText().toString(),
                    input_whatsapp.getText().toString(),
                    input_facebook.getText().toString(),
                    input_twitter.getText().toString(),
                    input_description.getText().toString(),
                    districtId);
        }
    }

    @Override
    public void showProfile(BaseResponse response) {
        showMessageDialog(getString(R.string.app_name), "Profile Updated Successfully");
    }

    @Override
    public void showError() {
        showToast(getString(R.string.generic_service_failure));
    }
}
