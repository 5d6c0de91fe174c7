package dalmelio.com.tnsdma.views.ChangePassword;

import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

/**
 * Screen contract for ChangePasswordPresenter: one message per failed check, then the result.
 */
public interface ChangePasswordView extends LoadingView {

    void onPasswordChanged(BaseResponse result);

    void showError();

    void showOldPasswordMissing();

    void showOldPasswordMismatch();

    void showNewPasswordMissing();

    void showNewPasswordInvalid();

    void showConfirmPasswordInvalid();

    void showConfirmPasswordMissing();

    void showPasswordMismatch();
}
