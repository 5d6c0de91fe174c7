/*
 * Sends profile updates through an ApiService built by ApiFactory and turns the result into
 * ProfileUpdateCallback calls. Each method builds its request and hands it to
 * RequestHelper.subscribe with an anonymous ResponseCallback. That callback maps onError to the
 * no-argument onFailure and a response whose isSuccess() is true to onSuccess. A response whose
 * isSuccess() is false, and a transport failure, both go to onFailure with an ApiException. The
 * two methods differ only in endpoint and fields; with a null callback the request still runs but
 * no outcome is reported.
 */
package dalmelio.com.tnsdma.views.Profile;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;

public class ProfileUpdateRequester implements ProfileUpdateInteractor {

  @Override
  public void updateProfileWithDetails(Context context, String first_name,
                                       String last_name, String email, String mobile_number,
                                       String whatsapp, String facebook, String twitter,
                                       String phone_number, String org_reg_no,
                                       String org_reg_year, String pincode,
                                       String address, String description, final ProfileUpdateCallback callback) {

    // A new service is created for each call with the given context. The thirteen fields go to
    // updateOrgProfile in the order they arrive.
    RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context)
        .updateOrgProfile(first_name, last_name, email, mobile_number, whatsapp, facebook, twitter, phone_number, org_reg_no, org_reg_year, pincode, address, description),
        new ResponseCallback<BaseResponse>() {

      @Override
      public void onError() {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(BaseResponse data) {
        if (callback != null) {
          if (data.isSuccess()) {
            callback.onSuccess(data);
          } else {
            // A server-side rejection becomes an ApiException whose wrapped Throwable carries the
            // response message. The presenter then handles it on the same path as a network
            // failure.
            callback.onFailure(ApiException.wrap(new Throwable(data.getMessage())));
          }
        }
      }

      @Override
      public void onFailure(ApiException exception) {
        if (callback != null) {
          callback.onFailure(exception);
        }
      }
    });
  }

  @Override
  public void updateProfile(Context context, String first_name,
                            String email, String last_name, String mobile_number,
                            String whatsapp, String facebook, String twitter,
                            String phone_number, final ProfileUpdateCallback callback) {

    // Same outcome mapping as above, but against the updateProfile endpoint, with email passed
    // before last_name as in this method's parameters.
    RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context)
        .updateProfile(first_name, email, last_name, mobile_number, whatsapp, facebook, twitter, phone_number),
        new ResponseCallback<BaseResponse>() {

      @Override
      public void onError() {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(BaseResponse data) {
        if (callback != null) {
          if (data.isSuccess()) {
            callback.onSuccess(data);
          } else {
            callback.onFailure(ApiException.wrap(new Throwable(data.getMessage())));
          }
        }
      }

      @Override
      public void onFailure(ApiException exception) {
        if (callback != null) {
          callback.onFailure(exception);
        }
      }
    });
  }
}
