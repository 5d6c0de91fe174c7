/*
 * Contract for the login screen: progress from LoadingView, the profile on success, and one
 * message for each validation or credential failure.
 */
package dalmelio.com.tnsdma.views.Login;

import dalmelio.com.tnsdma.model.UserProfile;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface LoginView extends LoadingView {
    void onLoginSuccess(UserProfile user);
    void showInvalidCredentials();
    void showUsernameMissing();
    void showUsernameWrong();
    void showPasswordMissing();
}
