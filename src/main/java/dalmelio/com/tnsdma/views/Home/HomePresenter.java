/*
 * Presenter for the home screen that passes the notice search and the upload load to a
 * HomeRepositoryImpl and turns the repository's callbacks into HomeView calls. search shows
 * progress before its request, and the success, ApiException and no-argument failure paths each
 * hide it. loadUploads does not show progress. Every callback checks that the view is not null
 * before using it.
 */
package dalmelio.com.tnsdma.views.Home;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.model.NoticeResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class HomePresenter extends FailureHandler implements HomeRepository.VideoCallback, HomeRepository.UploadsCallback {

    private Context context;
    private HomeRepository repository;
    private String query;

    private HomeView view;
    private TnsdmaApplication application;

    public HomePresenter( TnsdmaApplication application, Context context, HomeView view) {
        super(view);
        this.application = application;
        this.context = context;
        this.view = view;
        this.repository = new HomeRepositoryImpl();

    }

    /**
     * The repository's onError path for both loads arrives here. It only hides progress and shows
     * no error, unlike onFailure(ApiException).
     */
    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
        }
    }

    public void search(String phone) {
        this.query = phone;
        if (view != null) {
            view.showProgress();
        }
        repository.loadVideos(context, phone, this);

    }

    /**
     * This overload handles upload results (ImageListResponse) and leaves progress as it is,
     * because loadUploads never shows it.
     */
    @Override
    public void onSuccess(ImageListResponse response) {
        if (view != null) {
            view.showUploads(response);
        }

    }

    public void onUploadSelected(Notice upload) {
        if (view != null) {
            view.openUpload(upload);
        }
    }

    /**
     * This overload is chosen for notice results. It replaces the progress indicator with the
     * returned notice list.
     */
    @Override
    public void onSuccess(NoticeResponse response) {
        if (view != null) {
            view.hideProgress();
            view.showVideos(response.getNotices());
        }
    }
    @Override
    public void onFailure(ApiException error) {
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
    }

    public void loadUploads() {
        repository.loadUploads(context, this);
    }

    /**
     * Shows the error without hiding progress, to match loadUploads, which does not show progress.
     */
    @Override
    public void onUploadsFailure(ApiException error) {
        if (view != null) {
            view.showError();
        }
    }
}
