/*
 * Screen contract for NotificationPresenter: it receives the loaded pages, or the ApiException
 * when loading fails.
 */
package dalmelio.com.tnsdma.views.Notification;

import java.util.List;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.Page;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface NotificationView extends LoadingView {

    void showNotifications(List<Page> notifications);

    void showError(ApiException exception);
}
