/*
 * Connects DashboardView to a DashboardModelImpl. Each load method asks the model for data and
 * passes itself as the callback, and the callback methods push results or an error screen onto the
 * view. General failures are left to the inherited FailureHandler, which is given the view. Only
 * the alerts load shows and hides progress; every other load updates the view silently.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.PageTitle;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.model.RainGaugeResponse;
import dalmelio.com.tnsdma.views.base.FailureHandler;

/**
 * The dashboard presenter.
 */
public class DashboardPresenter extends FailureHandler implements DashboardModel.SummaryCallback,DashboardModel.AlertsCallback,DashboardModel.FlashNewsCallback,DashboardModel.BannersCallback {
  private DashboardModel model;
  private DashboardView view;
  Context context;

  public DashboardPresenter(Context context, DashboardView view) {
    super(view);
    this.context= context;
    this.view = view;
    // The model is created here rather than passed in, so this presenter always uses
    // DashboardModelImpl.
    model = new DashboardModelImpl();
  }

  public void loadSummary() {
    model.loadSummary(context ,this);
  }

  public void loadAlerts() {
    if (view != null) {
      // The progress indicator is shown only for alerts; it is hidden again in onAlertsLoaded and
      // onAlertsError.
      view.showProgress();
    }
    model.loadAlerts(context ,this);
  }
  public void loadFlashNews() {
    model.loadFlashNews(context ,this);
  }
  public void loadBanners() {
    model.loadBanners(context ,this);
  }

  @Override
  public void onSummaryLoaded(RainGaugeResponse response) {
    if (view != null) {
      // The station list shown is whatever getContactInfo returns from the rainfall response.
      view.showStations(response.getContactInfo());
    }
  }

  @Override
  public void onAlertsLoaded(ArticleResponse articles) {
    if (view != null) {
      view.hideProgress();
      view.showAlerts(articles.getArticles());
    }
  }

  @Override
  public void onBannersLoaded(ImageListResponse response) {
    if (view != null) {
      view.showBanners(response);
    }
  }

  @Override
  public void onFlashNewsLoaded(PageTitleResponse response) {
    if (view != null) {
      view.showFlashNews(response);
    }
  }

  @Override
  public void onSummaryError(ApiException e) {
    // Only the summary error prints its stack trace; the other error handlers go straight to
    // showError.
    e.printStackTrace();
    if (view != null) {
      view.showError();
    }
  }

  @Override
  public void onAlertsError(ApiException e) {
    if (view != null) {
      view.hideProgress();
      view.showError();
    }
  }

  @Override
  public void onFlashNewsError(ApiException e) {
    if (view != null) {
      view.showError();
    }
  }

  @Override
  public void onBannersError(ApiException e) {
    if (view != null) {
      view.showError();
    }
  }
  /**
   * Called when a flash news row is tapped in FlashAdapter, which hands over that row's PageTitle.
   */
  public void showFlashMessage(PageTitle pageTitle) {
    if (view != null) {
      view.showFlashMessage(pageTitle);
    }

  }
}
