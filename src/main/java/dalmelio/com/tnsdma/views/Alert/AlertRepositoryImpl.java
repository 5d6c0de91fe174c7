/*
 * Fetches alert data over the API. Each method creates an ApiService through ApiFactory,
 * subscribes to the request with RequestHelper, and maps the three ResponseCallback outcomes onto
 * the caller's callback. onError becomes onFailure, onFailure with an ApiException becomes the
 * list- or detail-specific failure, and onSuccess is forwarded only when the response reports
 * isSuccess().
 */
package dalmelio.com.tnsdma.views.Alert;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.PageResponse;

public class AlertRepositoryImpl implements AlertRepository {

    @Override
    public void fetchAlertDetail(Context context, final String alertId, final AlertDetailCallback callback) {
        RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context).getAlertDetail(alertId), new ResponseCallback<PageResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(PageResponse data) {
                // A response whose isSuccess() is false produces no callback at all.
                if (callback != null && data.isSuccess()) {
                    callback.onAlertDetailLoaded(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onDetailFailed(e);
                }
            }
        });
    }

    @Override
    public void fetchAlertList(Context context, final AlertListCallback callback) {
        // Uses the same mapping as fetchAlertDetail, applied to the list of active alerts.
        RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context).getActiveAlerts(), new ResponseCallback<ArticleResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(ArticleResponse data) {
                if (callback != null && data.isSuccess()) {
                    callback.onAlertListLoaded(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onListFailed(e);
                }
            }
        });
    }
}
