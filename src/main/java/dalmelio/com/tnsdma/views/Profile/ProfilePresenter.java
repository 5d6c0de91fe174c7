/*
 * Carries a profile update from a ProfileView to a ProfileUpdateRequester and sends the outcome
 * back to the view. Each request method first shows progress on the view. It then passes the form
 * fields to the interactor, with this presenter as the callback. The interactor answers through
 * onSuccess, onFailure(ApiException) or the no-argument onFailure. Each of these hides progress
 * before showing the profile, an error or a service failure. Every view call is guarded, so a null
 * view just drops the result.
 */
package dalmelio.com.tnsdma.views.Profile;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class ProfilePresenter extends FailureHandler implements ProfileUpdateInteractor.ProfileUpdateCallback {

  private ProfileUpdateInteractor interactor;
  private Context context;
  private TnsdmaApplication application;
  private ProfileView view;
  private String pendingEmail;

  public ProfilePresenter(TnsdmaApplication application, Context context, ProfileView view) {
    super(view);
    this.application = application;
    this.context = context;
    this.view = view;
    interactor = new ProfileUpdateRequester();
  }

  @Override
  public void onFailure() {
    if (view != null) {
      view.hideProgress();
      view.showServiceFailure();
    }
  }

  /**
   * Fields go in the order first name, email, last name, matching updateProfile. requestUpdateFull
   * takes last name before email, so callers must match each method's own order or fields land in
   * the wrong slots.
   */
  public void requestUpdate(String first_name, String email, String last_name, String mobile_number, String whatsapp, String facebook, String twitter, String phone_number) {
    pendingEmail = email;

    if (view != null) {
      view.showProgress();
    }

    interactor.updateProfile(context, first_name, email, last_name, mobile_number, whatsapp, facebook, twitter, phone_number, this);
  }

  public void requestUpdateFull(String first_name,
                                String last_name, String email, String mobile_number,
                                String whatsapp, String facebook, String twitter,
                                String phone_number, String org_reg_no,
                                String org_reg_year, String pincode,
                                String address, String description) {
    pendingEmail = email;

    if (view != null) {
      view.showProgress();
    }

    interactor.updateProfileWithDetails(context, first_name, last_name, email, mobile_number, whatsapp, facebook, twitter, phone_number, org_reg_no, org_reg_year, pincode, address, description, this);
  }

  @Override
  public void onSuccess(BaseResponse data) {
    if (view != null) {
      view.hideProgress();
      view.showProfile(data);
    }
  }

  @Override
  public void onFailure(ApiException exception) {
    if (view != null) {
      view.hideProgress();
      view.showError();
    }
  }

}
