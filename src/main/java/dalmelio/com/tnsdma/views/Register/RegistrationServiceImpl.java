/*
 * Performs registration network calls by creating an ApiService through ApiFactory for each
 * request and subscribing to the returned call with RequestHelper. Each ResponseCallback has three
 * exits mapped onto the caller's callback: onSuccess, onError to the no-argument onFailure, and
 * onFailure with an ApiException. The three register methods also check the response's success
 * flag and turn a false flag into an ApiException built from the server message, whereas
 * requestOtp forwards any OTP response unchecked. A null callback still sends the request but
 * discards its result.
 */
package dalmelio.com.tnsdma.views.Register;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;

public class RegistrationServiceImpl implements RegistrationService {

    @Override
    public void requestOtp(Context context, String mobile, OtpCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);

            RequestHelper.subscribe(service.getOtp(mobile),new ResponseCallback<OtpResponse>() {
                @Override
                public void onSuccess(OtpResponse response) {
                    if (callback != null) {
                        callback.onOtpReceived(response);
                    }
                }

                // onError carries no exception, so it can only reach the generic failure path;
                // only onFailure delivers an ApiException to onOtpError.
                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onFailure();
                    }

                }

                @Override
                public void onFailure(ApiException error) {
                    if (callback != null) {
                        callback.onOtpError(error);
                    }
                }
            });



    }

    @Override
    public void submitRegistration(Context context, MemberProfile registrationRequest, RegistrationService.RegisterCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);

        // Sends the member profile to the public registration endpoint.
        RequestHelper.subscribe(service.registerPublic(registrationRequest),new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    // A response that arrives but is not marked successful is reported as a
                    // failure. Example: a body with success false and message "Mobile exists"
                    // reaches onFailure as an ApiException wrapping that message.
                    if (response.isSuccess())
                        callback.onSuccess(response);
                    else
                        callback.onFailure(ApiException.wrap(new Throwable(response.getMessage())));
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(ApiException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });

    }

    @Override
    public void registerNgo(Context context, OrganizationProfile organizationProfile, RegisterCallback callback) {

        ApiService service = ApiFactory.createService(ApiService.class, context);

        // Same flow as submitRegistration, but sends the organization profile to the NGO endpoint.
        RequestHelper.subscribe(service.registerNgo(organizationProfile),new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    if (response.isSuccess())
                        callback.onSuccess(response);
                    else
                        callback.onFailure(ApiException.wrap(new Throwable(response.getMessage())));
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(ApiException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });

    }

    @Override
    public void updateRegistration(Context context, MemberProfile registrationRequest, RegistrationService.RegisterCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);

        // Posts the member profile to the volunteer registration endpoint, which is how
        // validateAndUpdate registers volunteers.
        RequestHelper.subscribe(service.registerVolunteer(registrationRequest),new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    if (response.isSuccess())
                        callback.onSuccess(response);
                    else
                        callback.onFailure(ApiException.wrap(new Throwable(response.getMessage())));
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(ApiException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

}
