/*
 * Declares the two alert fetches and their callbacks. Each callback receives a loaded result, an
 * ApiException failure, or the onFailure inherited from FailureCallback, which AlertRepositoryImpl
 * calls for errors that carry no exception.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.PageResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface AlertRepository {

    void fetchAlertDetail(Context context, String alertId, AlertDetailCallback callback);
    void fetchAlertList(Context context, AlertListCallback callback);

    interface AlertDetailCallback extends FailureCallback {
        void onAlertDetailLoaded(PageResponse page);
        void onDetailFailed(ApiException e);
    }

    interface AlertListCallback extends FailureCallback {
        void onAlertListLoaded(ArticleResponse page);
        void onListFailed(ApiException e);
    }
}
