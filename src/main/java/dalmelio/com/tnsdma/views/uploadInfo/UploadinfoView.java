/*
 * Callbacks the presenter drives: one success result, five input errors raised in validation order
 * and a service error, plus the inherited progress methods.
 */
package dalmelio.com.tnsdma.views.uploadInfo;

import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.LoadingView;

/**
 * Interface defining methods specific for the Upload Info View.
 *
 */
public interface UploadinfoView extends LoadingView {

    void onUploadSuccess(BaseResponse baseResponse);

    void showAddressError();

    void showTitleError();

    void showDescriptionError();

    void showDescriptionTooLong();

    void showFileError();

    void showServiceError();
}
