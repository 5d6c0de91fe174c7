/*
 * Contract for a single remote login request whose outcome comes back through LoginCallback,
 * either as onSuccess with the response or as one of the two failure methods.
 */
package dalmelio.com.tnsdma.views.Login;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.UserResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface LoginRepository {
    void login(Context context, String username, String password, LoginCallback callback);

    interface LoginCallback extends FailureCallback{

        void onSuccess(UserResponse response);
        void onFailure(ApiException exception);
    }
}
