/*
 * Screen contract for the rainfall presenter: it receives station lists, API errors and the
 * placeholder-district warning, plus the progress methods inherited from LoadingView.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import java.util.List;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface RainFallView extends LoadingView {
    void showRainData(List<RainGaugeStation> datas);

    void showError(ApiException e);

    void showSelectDistrictError();
}
