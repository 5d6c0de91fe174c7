/*
 * Adds two outcomes of a profile update to the progress and service-failure calls inherited from
 * LoadingView: the returned response, or a generic error.
 */
package dalmelio.com.tnsdma.views.Profile;

import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface ProfileView extends LoadingView {

  void showProfile(BaseResponse response);

  void showError();
}
