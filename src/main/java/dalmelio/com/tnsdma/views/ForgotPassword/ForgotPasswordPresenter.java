/*
 * Validates an email and mobile number, shows progress and hands the request to a
 * ForgotPasswordModelImpl, then receives the outcome as that model's PasswordCallback. The view
 * hears of the first failed check, of success with the server's response, or of an ApiException,
 * which it shows as invalid input. Progress is hidden on both result paths. Every view call is
 * guarded by a null check, so results that arrive with no view are dropped.
 */
package dalmelio.com.tnsdma.views.ForgotPassword;

import android.content.Context;
import android.text.TextUtils;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Register.registration.RegistrationPresenter;
import dalmelio.com.tnsdma.views.base.FailureHandler;

/**
 * Checks the email and mobile number, then asks the server to send the password.
 */
public class ForgotPasswordPresenter extends FailureHandler implements ForgotPasswordModel.PasswordCallback {

    private ForgotPasswordView view;
    private ForgotPasswordModel model;
    private Context context;
    private TnsdmaApplication app;

    public ForgotPasswordPresenter(TnsdmaApplication app, Context context, ForgotPasswordView view) {
        super(view);
        this.app = app;
        this.context = context;
        this.view = view;
        model = new ForgotPasswordModelImpl();
    }

    /**
     * Checks stop at the first failure: email missing, email invalid, mobile missing, mobile
     * invalid.
     */
    private boolean validateInput(String email, String mobile) {
        if (TextUtils.isEmpty(email)) {
            if (view != null) {
                view.showEmailMissing();
            }
            return false;
        }

        // Uses the registration screen's format rules, so both screens accept the same emails and
        // mobile numbers.
        if (!RegistrationPresenter.isValidEmail(email)) {
            if (view != null) {
                view.showEmailValid();
            }
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            if (view != null) {
                view.showMobileMissing();
            }
            return false;
        }

        if (!RegistrationPresenter.isValidMobile(mobile)) {
            if (view != null) {
                view.showMobileValid();
            }
            return false;
        }

        return true;
    }

    public void requestPassword(String email, String mobile) {
        if (validateInput(email, mobile)) {
            if (view != null) {
                view.showProgress();
            }
            // Passes this presenter as the callback, so the reply arrives in onPasswordSent or
            // onError below.
            model.requestPassword(context, email, mobile, this);
        }
    }

    @Override
    public void onPasswordSent(BaseResponse baseResponse) {
        if (view != null) {
            view.hideProgress();
            view.onPasswordSent(baseResponse);
        }
    }

    /**
     * Every API error is reported as invalid input, whatever its cause.
     */
    @Override
    public void onError(ApiException error) {
        if (view != null) {
            view.hideProgress();
            view.showInvalidInput();
        }
    }
}
