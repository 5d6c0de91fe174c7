/*
 * Contract for loading rain gauge data either for one district or for every station, with results
 * delivered asynchronously through callbacks. Each callback has a success method and an
 * ApiException method, and it inherits onFailure from FailureCallback.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.RainGaugeStationResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface RainFallModel {
    void fetchRainData(Context context, String district, RainDataCallback callback);
    void fetchAllStations(Context ctx, AllStationsCallback callback);
    interface RainDataCallback extends FailureCallback {
        void onRainDataLoaded(RainGaugeStationResponse response);
        void onRainDataError(ApiException exception);
    }

    interface AllStationsCallback extends FailureCallback {
        void onAllStationsLoaded(RainGaugeStationResponse response);
        void onAllStationsError(ApiException exception);
    }
}
