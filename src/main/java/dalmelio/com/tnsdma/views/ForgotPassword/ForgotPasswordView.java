/*
 * View contract for the password screen: LoadingView plus one success method and five methods for
 * input messages.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface ForgotPasswordView extends LoadingView {

    void onPasswordSent(BaseResponse baseResponse);

    void showInvalidInput();

    void showEmailMissing();

    void showEmailValid();

    void showMobileMissing();

    void showMobileValid();
}
