/*
 * Defines the dashboard data contract: four loads, each tied to its own callback type. Every
 * callback has a loaded and an error method and inherits a general failure method from
 * FailureCallback.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.model.RainGaugeResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

/**
 * The dashboard model.
 */
public interface DashboardModel {

  /**
   * Receives the rainfall summary on success, or an ApiException when the request fails.
   */
  interface SummaryCallback extends  FailureCallback {
    void onSummaryLoaded(RainGaugeResponse response);

    void onSummaryError(ApiException e);
  }

  interface AlertsCallback extends  FailureCallback {
    void onAlertsLoaded(ArticleResponse articles);

    void onAlertsError(ApiException e);
  }

  interface BannersCallback extends  FailureCallback {
    void onBannersLoaded(ImageListResponse response);

    void onBannersError(ApiException e);
  }

  interface FlashNewsCallback extends  FailureCallback {
    void onFlashNewsLoaded(PageTitleResponse response);

    void onFlashNewsError(ApiException e);
  }

  /**
   * Results never come back as a return value; they arrive only through the callback.
   */
  void loadSummary(Context context, SummaryCallback callback);

  void loadAlerts(Context context, AlertsCallback callback);

  void loadFlashNews(Context context, FlashNewsCallback callback);

  void loadBanners(Context context, BannersCallback callback);
}
