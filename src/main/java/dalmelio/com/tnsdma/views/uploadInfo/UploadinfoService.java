package dalmelio.com.tnsdma.views.uploadInfo;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

/**
 * Sends the details of an uploaded file to the backend. The user id, address, title, description,
 * file name and download URL are passed on as given, and the result is reported on the callback.
 */
public interface UploadinfoService {

    /**
     * Method for uploading the info.
     *
     * @param context  the current context.
     * @param callback the callback to notify.
     */
    void uploadInfo(Context context, String userId, String address, String title, String description, String fileName, String url, UploadCallback callback);

    /**
     * Interface definition for a callback to be invoked upon the upload info operation.
     */
    interface UploadCallback extends FailureCallback {
        /**
         * Called when the upload has finished successfully.
         *
         * @param baseResponse the server response.
         */
        void onSuccess(BaseResponse baseResponse);

        /**
         * Called if error.
         */
        void onError(ApiException error);
    }
}
