/*
 * Sends a login request after encrypting both credentials, then routes the response to a
 * LoginCallback. Each credential gets its own 16-character random key for TextEncryptor, and each
 * key is itself encrypted with the shared KeyEncryptor. The four encoded, trimmed strings become
 * the login call's arguments. A response whose isSuccess() is false is turned into an ApiException
 * carrying its message, so the caller sees it as a failure.
 */
package dalmelio.com.tnsdma.views.Login;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.UserResponse;
import dalmelio.com.tnsdma.util.KeyEncryptor;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.RandomStringGenerator;
import dalmelio.com.tnsdma.util.TextEncryptor;

public class LoginRepositoryImpl implements LoginRepository {
    KeyEncryptor cipher = new KeyEncryptor();
    /**
     * These fields hold the results of the latest call; they start null and are overwritten on
     * each login.
     */
    String encryptedUsername = null;
    String encryptedPassword = null;
    String encryptedKeyUser = null;
    String encryptedKeyPass = null;

    @Override
    public void login(Context context, String username, String password, final LoginCallback callback) {
        // Each credential is encrypted with its own random key; the keys are sent encrypted as well
        try {
            String KeyUser = RandomStringGenerator.generate(16);
            String KeyPass = RandomStringGenerator.generate(16);
            encryptedKeyUser = KeyEncryptor.encode(cipher.encrypt(KeyUser)).trim();
            encryptedKeyPass = KeyEncryptor.encode(cipher.encrypt(KeyPass)).trim();
            Logger.debug("Encript : " + encryptedKeyUser + " |  " + encryptedKeyPass);

            TextEncryptor aesUser = new TextEncryptor(KeyUser);
            encryptedUsername=TextEncryptor.encode(aesUser.encrypt(username)).trim();


            TextEncryptor aesPass = new TextEncryptor(KeyPass);
            encryptedPassword = TextEncryptor.encode(aesPass.encrypt(password)).trim();


        }catch (Exception e) {
            e.printStackTrace();
        }

        ApiService service = ApiFactory.createService(ApiService.class, context);
        RequestHelper.subscribe(service.login( encryptedUsername, encryptedPassword,encryptedKeyUser, encryptedKeyPass ),
                new ResponseCallback<UserResponse>() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(UserResponse response) {
                        if (callback != null) {
                            if(response.isSuccess()){
                                callback.onSuccess(response);
                            }else{
                                callback.onFailure(ApiException.wrap(new Throwable(response.getMessage())));
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                });
    }
}
