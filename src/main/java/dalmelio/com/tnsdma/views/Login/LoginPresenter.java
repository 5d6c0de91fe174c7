/*
 * Validates login input, then runs the login through LoginRepositoryImpl and maps the result to
 * LoginView calls. login shows progress only after validation passes. Every completion path
 * (success, ApiException or no-argument failure) hides progress, and both kinds of failure show
 * the invalid-credentials message.
 */
package dalmelio.com.tnsdma.views.Login;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.UserResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class LoginPresenter extends FailureHandler implements LoginRepository.LoginCallback {

    private Context context;
    private LoginRepository repository;
    private String username;
    private String password;
    private LoginView loginView;
    private TnsdmaApplication application;

    public LoginPresenter(TnsdmaApplication application, Context context, LoginView loginView) {
        super(loginView);
        this.application=application;
        this.context = context;
        this.loginView = loginView;
        this.repository = new LoginRepositoryImpl();

    }

    /**
     * Checks run in order and stop at the first problem. An empty user name reports only that,
     * even when the password is also empty. The user name must be an e-mail address.
     */
    private boolean validateInput(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            if (loginView != null) {
                loginView.showUsernameMissing();
            }
            return false;
        }
        if (!isValidEmail(username)) {
            if(loginView != null){
                loginView.showUsernameWrong();
            }
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            if (loginView != null) {
                loginView.showPasswordMissing();
            }
            return false;
        }

        return true;
    }

    @Override
    public void onFailure() {
        if (loginView != null) {
            loginView.hideProgress();
            loginView.showInvalidCredentials();
        }
    }

    /**
     * Input that fails validation sends no request and shows no progress; the view has already
     * been told what is wrong.
     */
    public void login(String username, String password) {
        if(validateInput(username, password)) {
            this.username = username;
            this.password = password;
            if (loginView != null) {
                loginView.showProgress();
            }
            repository.login(context, this.username, this.password, this);
        }
    }

    @Override
    public void onSuccess(UserResponse response) {
        if(loginView != null) {
            loginView.hideProgress();
            // Only the profile inside the response is passed to the view.
            loginView.onLoginSuccess(response.getUserInfo());
        }
    }

    @Override
    public void onFailure(ApiException error) {
        if(loginView != null) {
            loginView.hideProgress();
            loginView.showInvalidCredentials();
        }
    }
    public boolean isValidEmail(String target) {
        String emailPattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }
}
