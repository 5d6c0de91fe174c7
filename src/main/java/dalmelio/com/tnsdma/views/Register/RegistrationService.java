/*
 * Declares the asynchronous OTP and registration calls and the two callback interfaces through
 * which their outcomes return. Each call takes a Context for building the API client. Register and
 * update calls report through RegisterCallback and OTP requests through OtpCallback, and both
 * callbacks also inherit FailureCallback's methods.
 */
package dalmelio.com.tnsdma.views.Register;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface RegistrationService {

    void requestOtp(Context context, String mobile, OtpCallback callback);

    void submitRegistration(Context context, MemberProfile registrationRequest, RegisterCallback callback);

    void registerNgo(Context context, OrganizationProfile organizationProfile, RegisterCallback callback);

    void updateRegistration(Context context, MemberProfile registrationRequest, RegisterCallback registerCallback);

    /**
     * Callback to notify request outcomes.
     */
    public interface RegisterCallback extends FailureCallback {

        void onSuccess(BaseResponse response);

        /**
         * Receives failures that carry an ApiException, including responses whose success flag is
         * false.
         */
        void onFailure(ApiException error);

    }

    /**
     * Callback to notify OTP outcomes.
     */
    public interface OtpCallback extends FailureCallback {

        void onOtpReceived(OtpResponse response);

        void onOtpError(ApiException error);
    }

}
