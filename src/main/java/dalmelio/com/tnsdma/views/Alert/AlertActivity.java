/*
 * Shows the list of active alerts. onCreate sets up the toolbar, the status bar colour and a
 * vertical list, then asks AlertPresenter to load alerts. The presenter answers through the
 * AlertView methods, and showAlerts wraps the result in an AlertAdapter. Tapping a row goes from
 * the adapter to the presenter to openAlertDocument, which starts AlertDocumentActivity with the
 * article's URL.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.PageContent;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class AlertActivity extends BaseActivity implements AlertView {

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.error_message)
    TextView errorMessageText;

    AlertPresenter presenter;
    AlertAdapter adapter;
    TnsdmaApplication application;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Builds the explicit intent that opens this list; it carries no extras.
     */
    public static Intent createIntent(final Activity activity) {
        return new Intent(activity, AlertActivity.class);
    }

    @Override
    public void showAlerts(List<Article> articles) {

        // A null list leaves the current adapter, if any, in place; a non-null list replaces the
        // adapter rather than updating it.
        if (articles != null) {
            adapter = new AlertAdapter(this,articles,presenter);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void openAlertDocument(Article article) {
        startActivity(AlertDocumentActivity.createIntent(this,article.getUrl()));
    }

    /**
     * Does nothing here; the detail page is rendered by AlertDeatilesActivity.
     */
    @Override
    public void showAlertDetail(PageContent page) {
    }

    @Override
    public void showServiceError() {
        showToast(getString(R.string.generic_service_failure));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_alert);
        application = new TnsdmaApplication();
        presenter = new AlertPresenter(application,getApplicationContext(),this);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; every bound field is null until this line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.alert));

        // setStatusBarColor exists only from Lollipop (API 21) on, and it takes effect only when
        // the window draws system bar backgrounds and the status bar is not translucent, hence the
        // two flag changes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size tells the list that its own dimensions do not depend on adapter contents, so
        // it can skip relayout when items change.
        recyclerView.setHasFixedSize(true);

        // for empty view

        errorMessageText.setText(R.string.search_no_consumers_found);
        // The empty view is attached before loading starts, so it is in place by the time
        // showAlerts sets the first adapter.
        recyclerView.setEmptyView(emptyView);
        // Loading comes last because the presenter's callbacks touch recyclerView, which must
        // already be bound and configured.
        presenter.loadAllAlerts();

    }



}
