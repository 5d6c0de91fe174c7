/*
 * Screen contract for registration: progress from LoadingView, one result method per repository
 * outcome, and one error method per validation rule in RegistrationPresenter.
 */
package dalmelio.com.tnsdma.views.Register.registration;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface RegistrationView extends LoadingView {

    /**
     * Both profiles arrive together; only the one passed to requestOtp was updated by that
     * request.
     */
    void showOtpScreen(OtpResponse response,MemberProfile memberProfile, OrganizationProfile orgProfile);
    void showError(ApiException exception);
    void showRegistrationSuccess(BaseResponse response);
    void showNameEmptyError();
    void showEmailEmptyError();
    void showEmailInvalidError();
    void showMobileEmptyError();
    void showMobileInvalidError();
    void showDistrictError();
}
