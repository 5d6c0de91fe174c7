/*
 * Fetches rain gauge data through the API layer and forwards each outcome to the caller's
 * callback. Both methods build an ApiService from ApiFactory with the given context and hand the
 * request to RequestHelper.subscribe. They then translate the three ResponseCallback outcomes:
 * onError becomes onFailure, onSuccess becomes the loaded call, and onFailure with an ApiException
 * becomes the error call.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.RainGaugeStationResponse;

public class RainFallModelImpl implements RainFallModel {
    @Override
    public void fetchRainData(final Context context, final String district, final RainDataCallback callback) {

        // A new service is created on every call; nothing is cached between requests.
        ApiService service = ApiFactory.createService(ApiService.class,
                context);

        RequestHelper.subscribe(service.getRainfallByDistrict(district), new ResponseCallback<RainGaugeStationResponse>() {
            @Override
            public void onError() {
                // A null callback is allowed: the result is then discarded without notice, and
                // every branch performs this check.
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(RainGaugeStationResponse response) {
                if (callback != null) {
                    callback.onRainDataLoaded(response);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onRainDataError(e);
                }
            }
        });
    }

    @Override
    public void fetchAllStations(final Context ctx, final AllStationsCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class,
                ctx);

        // Uses the same mapping as fetchRainData, but with no district argument and the
        // all-stations callback methods.
        RequestHelper.subscribe(service.getAllRailfall(), new ResponseCallback<RainGaugeStationResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(RainGaugeStationResponse response) {
                if (callback != null) {
                    callback.onAllStationsLoaded(response);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onAllStationsError(e);
                }
            }
        });
    }
}
