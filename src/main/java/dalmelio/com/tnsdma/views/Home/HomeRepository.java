/*
 * Defines the home screen's two remote loads, each answering through its own callback type. Both
 * callback types extend FailureCallback. The upload callback uses onUploadsFailure instead of
 * onFailure(ApiException), which keeps the two failure paths apart in a class that implements
 * both, as HomePresenter does.
 */
package dalmelio.com.tnsdma.views.Home;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.NoticeResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface HomeRepository {
    /**
     * phone is handed to the service call as it is.
     */
    void loadVideos(Context context, String phone, VideoCallback callback);
    void loadUploads(Context context, UploadsCallback callback);

    interface VideoCallback extends FailureCallback{
        void onSuccess(NoticeResponse response);
        void onFailure(ApiException exception);

    }

    interface UploadsCallback extends FailureCallback{
        void onSuccess(ImageListResponse response);
        void onUploadsFailure(ApiException exception);


    }
}
