/*
 * Declares the screen callbacks that RegistrationPresenter forwards results to, on top of
 * LoadingView's progress and failure methods.
 */
package dalmelio.com.tnsdma.views.Register;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface RegistrationView extends LoadingView {

    void onSuccess(BaseResponse response);

    void onOtpReceived(OtpResponse response);

    void onRegistrationError(ApiException error);

    void onOtpError();

    void showOtpMismatch();

    void showOtpEmpty();

}
