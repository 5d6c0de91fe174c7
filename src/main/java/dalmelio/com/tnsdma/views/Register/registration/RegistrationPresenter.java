/*
 * Validates registration input for a member or an organization and asks the server to check an
 * email or to issue an OTP for a mobile. Each request method validates first and, on the first
 * failing rule, shows one view error and stops. Otherwise it stores the input, shows progress and
 * calls RegistrationRepository with itself as the callback. The on* callbacks hide progress and
 * hand the response or ApiException to the view, and the OTP path also forwards the stored
 * profiles.
 */
package dalmelio.com.tnsdma.views.Register.registration;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class RegistrationPresenter extends FailureHandler implements RegistrationRepository.RegistrationCallback, RegistrationRepository.DetailsCallback {

    private RegistrationView view;
    private RegistrationRepository repository;
    /**
     * Last input that passed validation; submitRegistration sets only email and mobile, while
     * requestOtp sets all four.
     */
    String name, mobile, email, district;
    Context context;
    /**
     * Start as the constructor arguments; each requestOtp overload replaces only its own profile,
     * and onDetailsLoaded passes both to the view.
     */
    MemberProfile memberProfile;
    OrganizationProfile orgProfile;
    TnsdmaApplication app;
    public RegistrationPresenter(TnsdmaApplication app, Context context, MemberProfile memberProfile, OrganizationProfile orgProfile, RegistrationView view) {
        super(view);
        this.context = context;
        this.view = view;
        this.memberProfile = memberProfile;
        this.orgProfile = orgProfile;
        this.app = app;
        repository = new RegistrationRepositoryImpl();

    }

    /**
     * Whole-string match. find() plus group().equals(phone) rejects any extra characters, so
     * "9876543210" and "919876543210" pass but "+919876543210" fails.
     */
    public static boolean isValidMobile(String phone) {
        boolean check;
        Pattern p;
        Matcher m;

        // An optional 0 or 91 prefix, then ten digits whose first is 7, 8 or 9. A ten-digit
        // 9198765432 still passes: after the 91 prefix too few digits remain, so the regex
        // backtracks and reads the whole string as a bare number.
        String PHONE_REGEX = "(0|91)?[7-9][0-9]{9}";
        p = Pattern.compile(PHONE_REGEX);

        m = p.matcher(phone);
        check = m.find() && m.group().equals(phone);
        return check;
    }

    /**
     * Checks stop at the first failure, so the view shows one error at a time, in the order name,
     * email empty, email format, mobile empty, mobile format, district; with no view it still
     * returns false.
     */
    private boolean validateRegistration (String name, String mobile, String email, String district) {
        if (TextUtils.isEmpty(name)) {
            if (view != null) {
                view.showNameEmptyError();
            }
            return false;
        }

        if (TextUtils.isEmpty(email)) {
            if (view != null) {
                view.showEmailEmptyError();
            }
            return false;
        }

        if (!isValidEmail(email)) {
            if (view != null) {
                view.showEmailInvalidError();
            }
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            if (view != null) {
                view.showMobileEmptyError();
            }
            return false;
        }

        if (!isValidMobile(mobile)) {
            if (view != null) {
                view.showMobileInvalidError();
            }
            return false;
        }

        // the district picker still shows its placeholder entry
        if(district.equals("Select District")){
            if(view!=null){
                view.showDistrictError();
            }
            return false;
        }
        return true;
    }

    /**
     * The email part of validateRegistration alone, with the same errors in the same order.
     */
    private boolean validateEmail (String email) {
        if (TextUtils.isEmpty(email)) {
            if (view != null) {
                view.showEmailEmptyError();
            }
            return false;
        }

        if (!isValidEmail(email)) {
            if (view != null) {
                view.showEmailInvalidError();
            }
            return false;
        }

        return true;
    }

    /**
     * Only the email is validated here, and mobile goes to the repository unchecked; the email
     * fills the repository's second parameter, which the implementation sends to checkEmail
     * together with the mobile.
     */
    public void submitRegistration(String email, String mobile) {
        if (validateEmail(email))
        {
            this.email = email;
            this.mobile = mobile;
            if (view != null) {
                view.showProgress();
            }
            repository.submitRegistration(context, email, mobile, this);
        }
    }



    /**
     * fetchDetails receives the mobile field assigned just above, so the copying must come first;
     * the profile is kept so onDetailsLoaded can forward it.
     */
    public void requestOtp(MemberProfile memberProfile) {
        if (validateRegistration(memberProfile.getName(), memberProfile.getMobile(), memberProfile.getEmail() , memberProfile.getDistrict()))
        {
            this.name = memberProfile.getName();
            this.mobile = memberProfile.getMobile();
            this.email = memberProfile.getEmail();
            this.district = memberProfile.getDistrict();
            this.memberProfile = memberProfile;
            if (view != null) {
                view.showProgress();
            }
            repository.fetchDetails(context, mobile, this);
        }

    }
    /**
     * Same flow as the member overload, with the organization name checked as the name.
     */
    public void requestOtp(OrganizationProfile orgProfile) {
        if (validateRegistration(orgProfile.getOrgName(), orgProfile.getMobile(), orgProfile.getEmail() , orgProfile.getDistrict()))
        {
            this.name = orgProfile.getOrgName();
            this.mobile = orgProfile.getMobile();
            this.email = orgProfile.getEmail();
            this.district = orgProfile.getDistrict();
            this.orgProfile = orgProfile;
            if (view != null) {
                view.showProgress();
            }
            repository.fetchDetails(context, mobile, this);
        }

    }

    /**
     * Each callback hides progress before showing the result and does nothing when view is null.
     */
    @Override
    public void onRegistrationSuccess(BaseResponse response) {
        if (view != null) {
            view.hideProgress();
            view.showRegistrationSuccess(response);
        }
    }

    @Override
    public void onRegistrationError(ApiException exception) {
        exception.printStackTrace();
        if (view != null) {
            view.hideProgress();
            view.showError(exception);
        }
    }


    @Override
    public void onDetailsLoaded(OtpResponse response) {
        if (view != null) {
            view.hideProgress();
            view.showOtpScreen(response, memberProfile, orgProfile);
        }
    }

    @Override
    public void onDetailsError(ApiException exception) {
        exception.printStackTrace();
        if (view != null) {
            view.hideProgress();
            view.showError(exception);
        }
    }

    public static boolean isValidEmail(String email) {
        String regex = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
