/*
 * Validates the report fields and, if they pass, sends them through UploadinfoRepository and
 * relays the outcome to the view. submit checks title, address, description, description length
 * and file name in that order, and the first failure calls one error method on the view and stops.
 * On success it stores the values, shows progress and passes itself as the callback; each callback
 * hides progress before showing the result or a service error. A null view is tolerated
 * everywhere.
 */
package dalmelio.com.tnsdma.views.uploadInfo;

import android.content.Context;
import android.text.TextUtils;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class UploadinfoPresenter extends FailureHandler implements UploadinfoService.UploadCallback {

    private UploadinfoService service;

    private UploadinfoView view;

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
        this.view = view;
        this.service = new UploadinfoRepository();
    }

    /**
     * A description of 201 characters gives showDescriptionTooLong, while exactly 200 passes.
     * fileName is checked last, so a submit without a file shows the file error only when
     * everything else is filled.
     */
    private boolean validateInput(String address, String title, String description, String fileName){
        if (TextUtils.isEmpty(title)) {
            if (view != null) {
                view.showTitleError();
            }
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            if (view != null) {
                view.showAddressError();
            }
            return false;
        }

        if (TextUtils.isEmpty(description)) {
            if (view != null) {
                view.showDescriptionError();
            }
            return false;
        }
        if(description.length()>200){
            if (view != null) {
                view.showDescriptionTooLong();
            }
            return false;
        }
        if (TextUtils.isEmpty(fileName)) {
            if (view != null) {
                view.showFileError();
            }
            return false;
        }

        return true;
    }
    public void submit(String userId,String address, String title, String description, String fileName, String url) {
        if (validateInput(address, title, description, fileName)) {
            this.userId = userId;
            this.address = address;
            this.title = title;
            this.description = description;
            this.fileName = fileName;
            this.url = url;
            if (view != null) {
                view.showProgress();
            }
            service.uploadInfo(context, userId, address, title, description, fileName, url, this);
        }
    }


    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
            view.showServiceError();
        }
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        if (view != null) {
            view.hideProgress();
            view.onUploadSuccess(baseResponse);
        }
    }

    @Override
    public void onError(ApiException error) {
        if (view != null) {
            view.hideProgress();
            view.showServiceError();
        }
    }
}
