/*
 * Checks an entered OTP against the expected one and, when they match, starts one of three
 * registration calls on RegistrationServiceImpl; it also requests OTPs. Results come back through
 * the service callbacks implemented here. Each callback hides progress and forwards to
 * RegistrationView, or does nothing when the view is null.
 */
package dalmelio.com.tnsdma.views.Register;

import android.content.Context;
import android.text.TextUtils;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class RegistrationPresenter extends FailureHandler implements RegistrationService.RegisterCallback, RegistrationService.OtpCallback {
    private RegistrationView view;
    private RegistrationService service;
    private Context context;
    private TnsdmaApplication app;

    public RegistrationPresenter(TnsdmaApplication app,Context context, RegistrationView view) {
        super(view);
        this.app=app;
        this.context = context;
        this.view = view;
        service = new RegistrationServiceImpl();
    }

    /**
     * Returns true only for a non-empty otp equal to verifyOtp, and reports the first failing
     * check to the view. Example: "1234" against "1243" shows a mismatch, while "" shows the empty
     * error even if verifyOtp is also empty.
     */
    private boolean validateOtp(String otp, String verifyOtp) {
        if (TextUtils.isEmpty(otp)) {
            if (view != null)
                view.showOtpEmpty();

            return false;
        }

        if (!otp.equals(verifyOtp)) {
            if (view != null)
                view.showOtpMismatch();

            return false;
        }

        return true;
    }


    /**
     * Shows progress before the asynchronous request; the matching hideProgress comes from
     * onOtpReceived, onOtpError or onFailure.
     */
    public void requestOtp(String mobile) {
        if (view != null)
            view.showProgress();
        service.requestOtp(context, mobile, this);
    }
    public void validateAndRegisterNgo(OrganizationProfile request, String otp, String verifyOtp) {
        if (validateOtp(otp, verifyOtp)) {
            if (view != null)
                view.showProgress();
            service.registerNgo(context, request, this);
        }
    }

    public void validateAndUpdate(MemberProfile request, String otp, String verifyOtp) {
        if (validateOtp(otp, verifyOtp)) {
            if (view != null)
                view.showProgress();
            service.updateRegistration(context, request, this);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (view != null) {
            view.hideProgress();
            view.onSuccess(response);
        }
    }

    /**
     * The no-argument failure, used by the service when a request errors without an ApiException,
     * maps to a generic service failure rather than a registration error.
     */
    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
            view.showServiceFailure();
        }
    }

    @Override
    public void onOtpReceived(OtpResponse response) {
        if (view != null) {
            view.hideProgress();
            view.onOtpReceived(response);
        }
    }
    @Override
    public void onOtpError(ApiException error) {
        if (view != null) {
            view.hideProgress();
            view.onOtpError();
        }
    }
    @Override
    public void onFailure(ApiException error) {
        if (view != null) {
            view.hideProgress();
            view.onRegistrationError(error);
        }
    }

    /**
     * Same pattern as the other validateAnd methods, but calls submitRegistration, which uses the
     * public registration endpoint.
     */
    public void validateAndSubmit(MemberProfile request, String otp, String verifyOtp) {
        if (validateOtp(otp, verifyOtp)) {
            if (view != null)
                view.showProgress();
            service.submitRegistration(context, request, this);
        }
    }
}
