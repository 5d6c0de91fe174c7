/*
 * Declares the two registration server calls and their callbacks. Each call reports through its
 * callback in one of three ways: a success or loaded method with the response, an error method
 * with an ApiException, or onFailure inherited from FailureCallback.
 */
package dalmelio.com.tnsdma.views.Register.registration;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface RegistrationRepository {

    interface RegistrationCallback extends FailureCallback {
        void onRegistrationSuccess(BaseResponse response);

        void onRegistrationError(ApiException exception);
    }

    interface DetailsCallback extends FailureCallback {
        void onDetailsLoaded(OtpResponse response);

        void onDetailsError(ApiException exception);
    }



    void submitRegistration(Context context, String name, String mobile, RegistrationCallback callback);

    void fetchDetails(Context context, String mobileNumber, DetailsCallback callback);

}
