/*
 * Fetches the four dashboard data sets from the API and relays each outcome to the caller's
 * callback. Every load builds an ApiService from ApiFactory with the given context and hands one
 * request to RequestHelper.subscribe. The three ResponseCallback outcomes map the same way each
 * time: onError goes to the general onFailure, onSuccess to the matching loaded method, and
 * onFailure with an ApiException to the matching error method. The class keeps no state between
 * calls.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.model.RainGaugeResponse;

public class DashboardModelImpl implements DashboardModel {

  @Override
  public void loadSummary(Context context, SummaryCallback callback) {
    // A new service is built on each call, so the context passed in is what this request uses.
    ApiService service = ApiFactory.createService(ApiService.class,context);
    RequestHelper.subscribe(service.getRailfallData(), new ResponseCallback<RainGaugeResponse>() {

      // This outcome carries no exception, so it is reported through the general failure method,
      // not onSummaryError.
      @Override
      public void onError() {
        // A null callback is allowed: the request still runs, but its result is silently
        // discarded. The same guard appears in every branch below.
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(RainGaugeResponse response) {
        if (callback != null) {
          callback.onSummaryLoaded(response);
        }
      }

      @Override
      public void onFailure(ApiException error) {
        if (callback != null) {
          callback.onSummaryError(error);
        }
      }
    });
  }

  @Override
  public void loadAlerts(Context context, AlertsCallback callback) {
    ApiService service = ApiFactory.createService(ApiService.class,context);
    // The only load that also checks isSuccess on its response before delivering it.
    RequestHelper.subscribe(service.getActiveAlerts(), new ResponseCallback<ArticleResponse>() {

      @Override
      public void onError() {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(ArticleResponse response) {
        // Only responses whose isSuccess is true reach onAlertsLoaded. RequestHelper sends the
        // others to onFailure below. The response must be non-null here.
        if (callback != null&&response.isSuccess()) {
          callback.onAlertsLoaded(response);
        }
      }

      @Override
      public void onFailure(ApiException error) {
        if (callback != null) {
          callback.onAlertsError(error);
        }
      }
    });
  }

  @Override
  public void loadFlashNews(Context context, FlashNewsCallback callback) {

    ApiService service = ApiFactory.createService(ApiService.class,context);
    RequestHelper.subscribe(service.getFlashNews(), new ResponseCallback<PageTitleResponse>() {

      @Override
      public void onError() {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(PageTitleResponse response) {
        // The response goes to the callback without the isSuccess check used for alerts.
        if (callback != null) {
          callback.onFlashNewsLoaded(response);
        }
      }

      @Override
      public void onFailure(ApiException error) {
        if (callback != null) {
          callback.onFlashNewsError(error);
        }
      }
    });
  }

  @Override
  public void loadBanners(Context context, BannersCallback callback) {
    ApiService service = ApiFactory.createService(ApiService.class,context);
    RequestHelper.subscribe(service.getBanners(), new ResponseCallback<ImageListResponse>() {

      @Override
      public void onError() {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(ImageListResponse response) {
        // As with flash news, the banner response is passed on unchecked.
        if (callback != null) {
          callback.onBannersLoaded(response);
        }
      }

      @Override
      public void onFailure(ApiException error) {
        if (callback != null) {
          callback.onBannersError(error);
        }
      }
    });
  }
}
