/*
 * Contract for sending a change-password request and reporting the result asynchronously through
 * onSuccess, onError with an ApiException, or onFailure inherited from FailureCallback.
 */
package dalmelio.com.tnsdma.views.ChangePassword;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface ChangePasswordService {

    interface ChangePasswordCallback extends FailureCallback {

        void onSuccess(BaseResponse response);

        void onError(ApiException ex);
    }

    void changePassword(Context context, String userId, String oldPassword, String newPassword, String confirmPassword, ChangePasswordCallback callback);
}
