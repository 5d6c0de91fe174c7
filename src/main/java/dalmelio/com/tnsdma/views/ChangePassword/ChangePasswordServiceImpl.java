/*
 * Sends the change-password call through a fresh ApiService built for the given context and maps
 * the three ResponseCallback outcomes onto ChangePasswordCallback calls. A null callback discards
 * the outcome.
 */
package dalmelio.com.tnsdma.views.ChangePassword;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;

public class ChangePasswordServiceImpl implements ChangePasswordService {

    @Override
    public void changePassword(Context context, String userId, String oldPassword, String newPassword, String confirmPassword, ChangePasswordCallback callback) {

        ApiService api = ApiFactory.createService(ApiService.class, context);
        RequestHelper.subscribe(api.changePassword(userId, oldPassword, newPassword, confirmPassword), new ResponseCallback<BaseResponse>() {
            @Override
            public void onError() {
                /*Error*/
                if(callback != null) {
                    // A bare onError carries no exception, so it is mapped to onFailure rather
                    // than to onError.
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                /*Success*/
                if(callback != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess(result);
                    } else {
                        // A response whose isSuccess is false still counts as an error for
                        // callers. Its message is wrapped in an ApiException, so the presenter
                        // handles it the same way as a transport failure.
                        callback.onError(ApiException.wrap(new Throwable(result.getMessage())));
                    }
                }

            }

            @Override
            public void onFailure(ApiException error) {
                if(callback != null) {
                    callback.onError(error);
                }
            }
        });

    }

}
