package dalmelio.com.tnsdma.views.RainFallMap;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.RainGaugeStationResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface RainFallModel {
    void fetchRainData(Context context, String district, RainDataCallback callback);
    void fetchDistricts(Context ctx, DistrictsCallback callback);
    interface RainDataCallback extends FailureCallback {
        void onRainDataLoaded(RainGaugeStationResponse response);
        void onRainDataError(ApiException exception);
    }

    interface DistrictsCallback extends FailureCallback {
        void onDistrictsLoaded(RainGaugeStationResponse response);
        void onDistrictError(ApiException exception);
    }
}
