/*
 * Requests the notification pages from an ApiService built for the context. It passes the
 * response's pages to the view's showNotifications, or the ApiException to showError.
 * ResponseCallback's onError, which carries no exception, goes to FailureHandler's onFailure
 * instead. Each view call is skipped when the view is null.
 */
package dalmelio.com.tnsdma.views.Notification;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.PageListResponse;
import dalmelio.com.tnsdma.views.base.FailureHandler;

/**
 * Loads the notification pages (getNewsList) and hands them to the view.
 */
public class NotificationPresenter extends FailureHandler {

    private Context context;
    private NotificationView view;

    public NotificationPresenter(Context context, NotificationView view) {
        super(view);
        this.context = context;
        this.view = view;
    }

    public void fetchNotifications() {
        // A new service is created on every fetch.
        ApiService service = ApiFactory.createService(ApiService.class, context);
        RequestHelper.subscribe(service.getNewsList(), new ResponseCallback<PageListResponse>() {
            @Override
            public void onSuccess(PageListResponse response) {
                if (view != null) {
                    view.showNotifications(response.getPages());
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                exception.printStackTrace();
                if (view != null) {
                    view.showError(exception);
                }
            }

            @Override
            public void onError() {
                NotificationPresenter.this.onFailure();
            }
        });
    }
}
