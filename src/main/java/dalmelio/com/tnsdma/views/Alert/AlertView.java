/*
 * Screen contract the presenter drives: progress through LoadingView, then a list, a detail, a
 * document to open, or a service error.
 */
package dalmelio.com.tnsdma.views.Alert;

import java.util.List;

import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.PageContent;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface AlertView extends LoadingView {
    void showAlerts(List<Article> articles);
    void openAlertDocument(Article article);
    void showAlertDetail(PageContent pageContent);
    void showServiceError();
}
