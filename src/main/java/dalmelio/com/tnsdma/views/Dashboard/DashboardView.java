/*
 * Screen contract for the dashboard: one show method per data set, one showError shared by all
 * four loads, and progress methods inherited from LoadingView.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import java.util.List;

import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.PageTitle;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.model.RainGaugeReading;
import dalmelio.com.tnsdma.views.base.LoadingView;

/**
 * The dashboard view.
 */
public interface DashboardView extends LoadingView {

  void showStations(List<RainGaugeReading> items);
  void showBanners(ImageListResponse items);
  void showFlashMessage(PageTitle items);
  void showFlashNews(PageTitleResponse items);
  void showAlerts(List<Article> items);


  void showError();
}
