/*
 * Declares the single master-data call, which reports through SettingsCallback: loaded with the
 * response, an error with an ApiException, or the inherited onFailure.
 */
package dalmelio.com.tnsdma.views.Splash;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.MasterDataResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface SplashRepository {

    interface SettingsCallback extends FailureCallback {
        void onMasterDataLoaded(MasterDataResponse response);

        void onMasterDataError(ApiException exception);
    }



    void fetchMasterData(Context context, SettingsCallback callback);

}
