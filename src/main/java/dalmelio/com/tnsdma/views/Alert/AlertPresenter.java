/*
 * Mediates between an AlertView and AlertRepository for both the alert list and a single alert.
 * Each load shows progress and passes the presenter itself as the repository callback. Success
 * callbacks hide progress and hand the data to the view, failure callbacks hide progress and show
 * a service error, and every view call is skipped when the view is null.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.PageResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class AlertPresenter extends FailureHandler implements AlertRepository.AlertListCallback , AlertRepository.AlertDetailCallback {

    private TnsdmaApplication app;
    private AlertRepository repository;
    private Context context;
    private AlertView alertView;
    String alertId;

    public AlertPresenter(TnsdmaApplication app, Context context, AlertView alertView) {
        super(alertView);
        this.app = app;
        this.context = context;
        this.alertView = alertView;
        repository = new AlertRepositoryImpl();
    }

    /**
     * Reached through FailureCallback when a request errors without an ApiException; unlike
     * onListFailed and onDetailFailed, it only hides progress and shows no message.
     */
    @Override
    public void onFailure() {
        if (alertView != null) {
            alertView.hideProgress();
        }
    }

    public void loadAlertDetail(String id) {
        alertId = id;
        if (alertView != null) {
            alertView.showProgress();
        }
        repository.fetchAlertDetail(context, id, this);
    }


    public void openAlertDocument(Article article) {
        if (alertView != null) {
            alertView.openAlertDocument(article);
        }
    }

    @Override
    public void onAlertDetailLoaded(PageResponse page) {
        if (alertView != null) {
            alertView.hideProgress();
            // The view receives the PageContent inside the response, not the response itself.
            alertView.showAlertDetail(page.getPage());
        }
    }
    @Override
    public void onAlertListLoaded(ArticleResponse response) {
        if (alertView != null) {
            alertView.hideProgress();
            // A null article list is passed through unchanged; AlertActivity ignores it.
            alertView.showAlerts(response.getArticles());
        }
    }
    @Override
    public void onDetailFailed(ApiException e) {
        if (alertView != null) {
            alertView.hideProgress();
            alertView.showServiceError();
        }
    }

    public void loadAllAlerts() {
        if (alertView != null) {
            alertView.showProgress();
        }
        repository.fetchAlertList(context, this);

    }

    @Override
    public void onListFailed(ApiException e) {
        if (alertView != null) {
            alertView.hideProgress();
            alertView.showServiceError();
        }
    }
}
