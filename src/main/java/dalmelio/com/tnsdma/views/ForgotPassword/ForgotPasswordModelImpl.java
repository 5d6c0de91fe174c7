/*
 * Sends the forgot-password request through ApiService and RequestHelper.subscribe, and forwards
 * each outcome to the PasswordCallback only when that callback is not null.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;

public class ForgotPasswordModelImpl implements ForgotPasswordModel {

    @Override
    public void requestPassword(Context context, String email,String mobile, final PasswordCallback callback) {

        RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context).forgotPassword(email, mobile), new ResponseCallback<BaseResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(BaseResponse value) {
                if (callback != null) {
                    if (value.isSuccess()) {
                        callback.onPasswordSent(value);
                    } else {
                        // A body that reports failure becomes an ApiException carrying the
                        // server's message, so the caller gets it through onError just like a
                        // transport error.
                        callback.onError(ApiException.wrap(new Throwable(value.getMessage())));
                    }
                }
            }

            @Override
            public void onFailure(ApiException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });

    }
}
