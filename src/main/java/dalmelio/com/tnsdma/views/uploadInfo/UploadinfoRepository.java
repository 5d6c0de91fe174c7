/*
 * Sends the report fields to the server through an ApiService created for each call and maps the
 * reply onto UploadCallback. A reply marked as success goes to onSuccess, and one marked as
 * failure becomes onError with its message wrapped in an ApiException. A failure carrying an
 * ApiException goes to onError, and the bare onError case goes to onFailure. A null callback is
 * ignored.
 */
package dalmelio.com.tnsdma.views.uploadInfo;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;

/**
 * A concrete UploadinfoService.
 *
 */
public class UploadinfoRepository implements UploadinfoService {

    @Override
    public void uploadInfo(Context context, String userId, String address, String title, String description, String fileName, String url, UploadCallback callback) {
        ApiService apiService = ApiFactory.createService(ApiService.class, context);
        RequestHelper.subscribe(apiService.uploadInfo(userId,address, title, description, fileName, url), new ResponseCallback<BaseResponse>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (callback != null) {
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(baseResponse);
                    } else {
                        // The server's message becomes the exception's message, though the
                        // presenter shows only the generic error.
                        callback.onError(ApiException.wrap(new Throwable(baseResponse.getMessage())));
                    }
                }
            }

            @Override
            public void onFailure(ApiException apiException) {
                if (callback != null) {
                    callback.onError(apiException);
                }
            }
        });
    }
}
