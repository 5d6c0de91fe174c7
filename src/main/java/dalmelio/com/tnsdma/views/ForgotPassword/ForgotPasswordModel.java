/*
 * Contract for a password request by email and mobile, answered through PasswordCallback:
 * onPasswordSent on success, onError with an ApiException, or onFailure from FailureCallback.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface ForgotPasswordModel {
    void requestPassword(Context context, String email,String mobile, PasswordCallback callback);

    interface PasswordCallback extends FailureCallback {

        void onPasswordSent(BaseResponse baseResponse);

        void onError(ApiException error);
    }
}
