/*
 * Callbacks the splash presenter drives: loaded master data, or a failure with no detail.
 */
package dalmelio.com.tnsdma.views.Splash;

import dalmelio.com.tnsdma.model.MasterDataResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface SplashView extends LoadingView {
    void showMasterData(MasterDataResponse response);
    void showError();
}
