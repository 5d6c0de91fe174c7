/*
 * Validates the change-password form in a fixed order and reports only the first failure through
 * ChangePasswordView. Only when every check passes does it show progress and hand the request to
 * ChangePasswordService, passing itself as the callback. The service's onSuccess, onError and
 * onFailure callbacks each hide progress. Success forwards the response to the view, and onError
 * shows a generic error. Every view call is null-guarded, so without a view the message is simply
 * dropped.
 */
package dalmelio.com.tnsdma.views.ChangePassword;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class ChangePasswordPresenter extends FailureHandler implements ChangePasswordService.ChangePasswordCallback{

    private ChangePasswordService service;

    private Context context;

    private TnsdmaApplication app;

    private ChangePasswordView view;

    private String storedPassword;

    private String oldPassword;

    private String newPassword;

    private String confirmPassword;

    String PASSWORD_PATTERN =
            "(?=.*[0-9])" +         //1 digit
                    "(?=.*[a-z])" +   //1 small letter
                    "(?=.*[A-Z])" +   // 1 uper case letter
                    "(?=.*[@#$%^&+=])" +  //1 special character from @#$%^&+=
                    "(?=\\S+$)" +
                    ".{8,}";

    public ChangePasswordPresenter(TnsdmaApplication myApp, Context context, ChangePasswordView view) {
        super(view);
        this.app = myApp;
        this.context = context;
        this.view = view;
        this.service = new ChangePasswordServiceImpl();

    }





    /**
     * The lookaheads require at least one digit, one upper case letter and one character from the
     * bracketed symbol class, with no whitespace anywhere and a length of 8 or more. For example,
     * Abcdef1# passes, while abcdef1# fails because it has no upper case letter.
     */
    public static boolean isValidPassword(String password) {

        Pattern pattern;
        Matcher matcher;

        final String PASSWORD_PATTERN = "^" +
                "(?=.*[0-9])"+
                "(?=.*[A-Z])" +
                "(?=.*[# $ % & ' ( ) * + , - . / : ; < = > ? @ [ \\ ] ^ _ `{ | }~])"+
                "(?=\\S+$)" +
                ".{8,}" +
                "$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();

    }


    /**
     * Checks run in this order: old password, new password, confirm password, then equality. The
     * method returns false at the first failure, so only one message appears. A blank field and a
     * field containing a space both report as missing. storedPassword must be non-null, because
     * equals is called on it.
     */
    private boolean validateInputs(String oldpassword, String storedPassword, String newPassword, String confirmPassword) {
        if(TextUtils.isEmpty(oldpassword)) {
            if(view != null) {
                view.showOldPasswordMissing();
            }
            return false;
        }

        if (oldpassword.contains(" ")) {
            if (view != null) {
                view.showOldPasswordMissing();
            }
            return false;
        }

        if(!storedPassword.equals(oldpassword)) {
            if(view != null) {
                view.showOldPasswordMismatch();
            }
            return false;
        }

        if(TextUtils.isEmpty(newPassword)) {
            if(view != null) {
                view.showNewPasswordMissing();
            }
            return false;
        }

        if (newPassword.contains(" ")) {
            if (view != null) {
                view.showNewPasswordMissing();
            }
            return false;
        }

        if (!isValidPassword(newPassword)) {
            if (view != null) {
                view.showNewPasswordInvalid();
            }
            return false;
        }

        if(TextUtils.isEmpty(confirmPassword)) {
            if(view != null) {
                view.showConfirmPasswordMissing();
            }
            return false;
        }

        if (confirmPassword.contains(" ")) {
            if (view != null) {
                view.showConfirmPasswordMissing();
            }
            return false;
        }

        // New has already passed the policy, so a confirm value that fails it can never be equal
        // to new. This check only chooses the size message over the mismatch message.
        if (!isValidPassword(confirmPassword)) {
            if (view != null) {
                view.showConfirmPasswordInvalid();
            }
            return false;
        }





        if(!newPassword.equals(confirmPassword)) {
            if(view != null) {
                view.showPasswordMismatch();
            }
            return false;
        }

        return true;
    }

    @Override
    public void onFailure() {
        if(view != null) {
            view.hideProgress();
        }
    }

    /**
     * storedPassword is used only for the local comparison and is not sent. The service receives
     * userId, old, new and confirm.
     */
    public void changePassword(String userId, String oldPassword,String storedPassword, String newPassword, String confirmPassword) {
        if(validateInputs(oldPassword,storedPassword, newPassword, confirmPassword)) {
            this.oldPassword = oldPassword;
            this.storedPassword = storedPassword;
            this.newPassword = newPassword;
            this.confirmPassword = confirmPassword;

            if(view != null) {
                view.showProgress();
            }

            service.changePassword(context, userId, oldPassword, newPassword, confirmPassword, this);
        }

    }

    @Override
    public void onSuccess(BaseResponse result) {
        if(view != null) {
            view.hideProgress();
            view.onPasswordChanged(result);
        }

    }

    @Override
    public void onError(ApiException ex) {
        if(view != null) {
            view.hideProgress();
            view.showError();
        }
    }
}
