/*
 * Fetches master data with getMasters on an ApiService built for the given context and submitted
 * through RequestHelper.subscribe; nothing is kept between calls.
 */
package dalmelio.com.tnsdma.views.Splash;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.MasterDataResponse;

public class SplashRepositoryImpl implements SplashRepository {



    @Override
    public void fetchMasterData(Context context, final SettingsCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);
        // As in the registration repository, ResponseCallback.onError maps to onFailure, and
        // ResponseCallback.onFailure, with its ApiException, maps to onMasterDataError; with a
        // null callback the result is dropped.
        RequestHelper.subscribe(service.getMasters(), new ResponseCallback<MasterDataResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(MasterDataResponse response) {
                if (callback != null) {
                    callback.onMasterDataLoaded(response);
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                if (callback != null) {
                    callback.onMasterDataError(exception);
                }
            }
        });
    }


}
