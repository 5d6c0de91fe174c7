/*
 * Declares the contract for sending profile changes in two forms: a short one and one that adds
 * organisation registration, pincode, address and description fields. It also declares the
 * callback that reports the outcome. ProfileUpdateCallback adds a success call and an ApiException
 * failure to whatever FailureCallback already declares. ProfilePresenter implements the callback,
 * and ProfileUpdateRequester implements the interactor.
 */
package dalmelio.com.tnsdma.views.Profile;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface ProfileUpdateInteractor {

  interface ProfileUpdateCallback extends FailureCallback {
    void onSuccess(BaseResponse data);

    void onFailure(ApiException exception);
  }

  void updateProfileWithDetails(Context context, String first_name,
                                String last_name, String email, String mobile_number,
                                String whatsapp, String facebook, String twitter,
                                String phone_number, String org_reg_no,
                                String org_reg_year, String pincode,
                                String address, String description, final ProfileUpdateCallback callback);

  /**
   * Here email comes before last_name, unlike updateProfileWithDetails, so implementations and
   * callers must keep this order.
   */
  void updateProfile(Context context, String first_name,
                     String email, String last_name, String mobile_number,
                     String whatsapp, String facebook, String twitter,
                     String phone_number, final ProfileUpdateCallback callback);
}
