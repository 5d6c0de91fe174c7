/*
 * Screen contract used by GrivancePresenter: a success callback, a generic error, and one message
 * for each field that fails validation.
 */
package dalmelio.com.tnsdma.views.Grivance;

import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface GrivanceView extends LoadingView {

    void onGrivanceSubmitted(BaseResponse response);

    void showError();

    void showTitleMissing();

    void showDescriptionMissing();

    void showDepartmentMissing();

    void showFileMissing();
}
