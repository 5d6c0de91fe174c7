/*
 * Loads master data for the splash through SplashRepository and turns each outcome into a
 * SplashView call. The response goes to showMasterData, and both an ApiException and onFailure
 * lead to the same showError dialog.
 */
package dalmelio.com.tnsdma.views.Splash;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.MasterDataResponse;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class SplashPresenter extends FailureHandler implements SplashRepository.SettingsCallback {

    private SplashView view;
    private SplashRepository repository;
    Context context;
    public SplashPresenter(Context context, SplashView view) {
        super(view);
        this.context=context;
        this.view = view;
        repository = new SplashRepositoryImpl();
    }

    /**
     * A call that fails without an answer (no connection, HTTP error) also gets the dialog that
     * closes the splash.
     */
    @Override
    public void onFailure() {
        if (view != null) {
            view.showError();
        }
    }


    @Override
    public void onMasterDataLoaded(MasterDataResponse response) {
        if (view != null) {
            view.showMasterData(response);
        }
    }

    /**
     * The stack trace is printed and the exception is not passed on, because SplashView.showError
     * takes no argument.
     */
    @Override
    public void onMasterDataError(ApiException exception) {
        exception.printStackTrace();
        if (view != null) {
            view.showError();
        }
    }


    public void loadMasterData() {
        repository.fetchMasterData(context,this);
    }

}
