/*
 * Contract the home presenter drives: progress comes from LoadingView, plus showing uploads and
 * videos, opening a selected notice, and showing an error.
 */
package dalmelio.com.tnsdma.views.Home;

import java.util.List;

import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface HomeView extends LoadingView {

    void showUploads(ImageListResponse response);
    void openUpload(Notice upload);
    void showVideos(List<Notice> videos);
    void showError();
}
