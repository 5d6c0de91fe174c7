package dalmelio.com.tnsdma.views.Alert;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.PageResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface AlertRepository {

    void fetchAlerts(Context context, String page, AlertListCallback callback);
    void fetchAlertDetails(Context context, AlertDetailCallback callback);

    interface AlertListCallback extends FailureCallback {
        void onAlertsLoaded(PageResponse page);
        void onAlertsFailed(ApiException e);
    }

    interface AlertDetailCallback extends FailureCallback {
        void onAlertListLoaded(ArticleResponse page);
        void onDetailFailed(ApiException e);
    }
}
