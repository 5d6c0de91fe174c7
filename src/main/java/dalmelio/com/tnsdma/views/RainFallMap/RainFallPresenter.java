/*
 * Mediates between a RainFallView and RainFallModelImpl for the rainfall screens. A district
 * choice is checked against the spinner placeholder before a district fetch starts, while
 * loadAllStations shows progress and fetches every station. The model then calls back into this
 * presenter, which passes the station list to the view and hides progress. view may be null, and
 * every method that uses it checks it first.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.RainGaugeStationResponse;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class RainFallPresenter extends FailureHandler implements RainFallModel.RainDataCallback, RainFallModel.AllStationsCallback {
    Context context;
    private RainFallModel model;

    private RainFallView view;

    private String district;

    public RainFallPresenter(Context context, RainFallView view) {
        // FailureHandler receives the view. onFailure, which the model calls on onError, is not
        // overridden in this class.
        super(view);

        this.context = context;

        this.view = view;
        model = new RainFallModelImpl();


    }

    private boolean isValidDistrict(String district) {
        // The placeholder text must match the first spinner entry exactly; any other string is
        // accepted as a district.
        if (district.equals("Select District")) {
            if (view != null) {
                view.showSelectDistrictError();
            }
            return false;
        }

        return true;
    }
    public void onDistrictSelected(String district) {
        if (isValidDistrict(district)) {
            this.district = district;
            // No progress indicator is shown for a district fetch, unlike loadAllStations.
            model.fetchRainData(context, district, this);
        }
    }
    @Override
    public void onRainDataLoaded(RainGaugeStationResponse response) {
        if (view != null) {

            // Here hideProgress runs only when the list is non-null, whereas onAllStationsLoaded
            // hides progress in every case.
            if (response.getContactInfo() != null) {
                view.showRainData(response.getContactInfo());
                view.hideProgress();
            }

            // The empty check guards get(0), which would throw on an empty list.
            if (response.getContactInfo() != null && !response.getContactInfo().isEmpty()) {
                Logger.log("Datas "+ response.getContactInfo().get(0).getStation());
            }
        }

    }

    @Override
    public void onRainDataError(ApiException error) {

        error.printStackTrace();

        if (view != null) {
            view.showError(error);
            view.hideProgress();
        }


    }

    public void loadAllStations() {

        if(view!= null) {
            view.showProgress();
        }


        model.fetchAllStations(context, this);

    }

    @Override
    public void onAllStationsLoaded(RainGaugeStationResponse response) {
        if (view != null) {

            if (response.getContactInfo() != null) {
                view.showRainData(response.getContactInfo());
            }
            view.hideProgress();

            if (response.getContactInfo() != null && !response.getContactInfo().isEmpty()) {
                Logger.log("Datas "+ response.getContactInfo().get(0).getStation());
            }
        }
    }

    @Override
    public void onAllStationsError(ApiException error) {

        error.printStackTrace();

        if (view != null) {
            view.showError(error);
            view.hideProgress();
        }

    }
}
