/*
 * Carries out both registration calls: each builds an ApiService through ApiFactory for the given
 * context, hands the request to RequestHelper.subscribe and relays the ResponseCallback outcome to
 * the caller's callback. Nothing is kept between calls.
 */
package dalmelio.com.tnsdma.views.Register.registration;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.OtpResponse;

public class RegistrationRepositoryImpl implements RegistrationRepository {



    /**
     * The name argument is sent as the first value of checkEmail, next to mobile;
     * RegistrationPresenter passes an email here.
     */
    @Override
    public void submitRegistration(Context context, String name, String mobile, final RegistrationCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);


        // The names cross over: ResponseCallback.onError goes to the callback's onFailure, while
        // ResponseCallback.onFailure, which carries an ApiException, goes to onRegistrationError;
        // with a null callback the result is dropped.
        RequestHelper.subscribe(service.checkEmail(name, mobile), new ResponseCallback<BaseResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    callback.onRegistrationSuccess(response);
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                if (callback != null) {
                    callback.onRegistrationError(exception);
                }
            }
        });
    }

    @Override
    public void fetchDetails(final Context context, final String mobileNumber, final DetailsCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);
        // Only the mobile number is sent, and the outcomes cross over as above, to onFailure,
        // onDetailsLoaded and onDetailsError.
        RequestHelper.subscribe(service.getOtp(mobileNumber), new ResponseCallback<OtpResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(OtpResponse response) {
                if (callback != null) {
                    callback.onDetailsLoaded(response);
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                if (callback != null) {
                    callback.onDetailsError(exception);
                }
            }
        });
    }

}
