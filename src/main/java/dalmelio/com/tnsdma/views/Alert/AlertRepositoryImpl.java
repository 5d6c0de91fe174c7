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
    public void fetchAlerts(Context context, final String page, final AlertListCallback callback) {
        RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context).getAlertDetail(page), new ResponseCallback<PageResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(PageResponse data) {
                if (callback != null && data.isSuccess()) {
                    callback.onAlertsLoaded(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onAlertsFailed(e);
                }
            }
        });
    }

    @Override
    public void fetchAlertDetails(Context context, final AlertDetailCallback callback) {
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
                    callback.onDetailFailed(e);
                }
            }
        });
    }
}
