/*
 * Runs one grievance-list load: loadGrievances shows progress and hands the query to a
 * GrivanceRemoteLoader, passing itself as callback. The loader's outcome comes back through
 * onSuccess or either onFailure, and each of these hides progress. Every view call is skipped when
 * the view is null.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.Post;
import dalmelio.com.tnsdma.model.PostResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class GrivanceListPresenter extends FailureHandler implements GrivanceLoader.LoadCallback {
    private Context context;
    private GrivanceListView view;
    private TnsdmaApplication application;
    private GrivanceLoader loader;
    private String query;
    public GrivanceListPresenter(TnsdmaApplication application, Context context, GrivanceListView view) {
        super(view);
        this.application = application;
        this.context = context;
        this.view = view;
        this.loader = new GrivanceRemoteLoader();
    }

    /**
     * This argument-less failure from FailureCallback only hides progress; unlike
     * onFailure(ApiException), it shows no error.
     */
    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
        }
    }

    public void loadGrievances(final String grivanceQuery) {
        // The query is stored before the fetch and is sent as the user id to getGrievanceList.
        this.query = grivanceQuery;
        if (view != null) {
            view.showProgress();
        }
                loader.fetchGrievances(context, query, this);

    }
    public void openDetails(Post grivance) {
        if (view != null) {
            view.openDetails(grivance);
        }
    }

    @Override
    public void onSuccess(PostResponse loadResponse) {
        if (view != null) {
            view.hideProgress();
            view.showGrievances(loadResponse.getPosts());
        }
    }


    @Override
    public void onFailure(ApiException e) {
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
    }
}
