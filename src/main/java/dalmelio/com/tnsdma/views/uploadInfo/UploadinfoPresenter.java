package dalmelio.com.tnsdma.views.uploadInfo;

import android.content.Context;
import android.text.TextUtils;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

/**
 * Validates the form, forwards it to UploadinfoService and relays each result to the view. Every
 * view call is guarded against a null view.
 */
public class UploadinfoPresenter extends FailureHandler implements UploadinfoService.UploadCallback {

    private UploadinfoService service;

    private UploadinfoView view11;

    private TnsdmaApplication application;

    private Context context;

    private String fileName;
    String userId;
    String address;
    String title;
    String description;
    String url;


    public UploadinfoPresenter(TnsdmaApplication application, Context context, UploadinfoView view) {
        super(view);
        this.application = application;
        this.context = context;
        this.view11 = view;
        this.service = new UploadinfoRepository();
    }

    /**
     * Checks run in the order title, address, description, description length, file. Only the
     * first failing check is reported. A description longer than 200 characters is rejected, so
     * exactly 200 passes.
     */
    private boolean validateInput(String address, String title, String description, String fileName){
        if (TextUtils.isEmpty(title)) {
            if (view11 != null) {
                view11.showTitleError();
            }
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            if (view11 != null) {
                view11.showAddressError();
            }
            return false;
        }

        if (TextUtils.isEmpty(description)) {
            if (view11 != null) {
                view11.showDescriptionError();
            }
            return false;
        }
        if(description.length()>200){
            if (view11 != null) {
                view11.showDescriptionTooLong();
            }
            return false;
        }
        if (TextUtils.isEmpty(fileName)) {
            if (view11 != null) {
                view11.showFileError();
            }
            return false;
        }

        return true;
    }
    /**
     * Stores the values and shows progress before sending. If validation fails, nothing is sent.
     */
    public void submit(String userId,String address, String title, String description, String fileName, String url) {
        if (validateInput(address, title, description, fileName)) {
            this.userId = userId;
            this.address = address;
            this.title = title;
            this.description = description;
            this.fileName = fileName;
            this.url = url;
            if (view11 != null) {
                view11.showProgress();
            }
            service.uploadInfo(context, userId, address, title, description, fileName, url, this);
        }
    }


    /**
     * Failures with and without an exception both show the same generic service error.
     */
    @Override
    public void onFailure() {
        if (view11 != null) {
            view11.hideProgress();
            view11.showServiceError();
        }
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        if (view11 != null) {
            view11.hideProgress();
            view11.onUploadSuccess(baseResponse);
        }
    }

    @Override
    public void onError(ApiException error) {
        if (view11 != null) {
            view11.hideProgress();
            view11.showServiceError();
        }
    }
}
