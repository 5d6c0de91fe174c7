/*
 * Validates a grievance submission, forwards it to GrivanceRemoteDataSource and turns the result
 * into GrivanceView calls. Validation stops at the first failing field, and only that one message
 * is shown. Every view call is guarded against a null view, and progress shows before the request
 * and hides on success, failure or error.
 */
package dalmelio.com.tnsdma.views.Grivance;

import android.content.Context;
import android.text.TextUtils;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class GrivancePresenter extends FailureHandler implements GrivanceDataSource.GrivanceSubmitCallback {

    private GrivanceView view;
    private GrivanceDataSource interactor;
    private TnsdmaApplication application;
    private Context context;

    /**
     * Hold the values of the last submission that passed validation.
     */
    String officerId;
    String officerName;
    String email;
    String mobile;
    String title;
    String description;
    String attachmentUrl;
    String attachmentName;
    String department;

    public GrivancePresenter(TnsdmaApplication application, Context context, GrivanceView view) {

        super(view);

        this.application = application;
        this.context = context;
        this.view = view;

        interactor = new GrivanceRemoteDataSource();
    }

    /**
     * Department comes before description in this argument list, and the fragment passes
     * departmentId in that slot.
     */
    public void submitGrievance(String officerId, String officer_name, String email, String mobile, String title, String department, String description, String attachmentName, String attachmentUrl) {

        if (validateInput(title, department, description, attachmentUrl)) {

            this.officerId = officerId;
            this.officerName = officer_name;
            this.email = email;
            this.mobile = mobile;
            this.department = department;
            this.title = title;
            this.description = description;
            this.attachmentName = attachmentName;
            this.attachmentUrl = attachmentUrl;

            if (view != null) {
                view.showProgress();
            }

            // The presenter passes itself as the callback, so the result comes back through
            // onSuccess, onFailure or onError below.
            interactor.submitGrievance(context, officerId, officer_name, email, mobile, title, department, description, attachmentName, attachmentUrl, this);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (view != null) {
            view.hideProgress();
            view.onGrivanceSubmitted(response);
        }
    }

    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
    }

    /**
     * Both failure paths show the same generic error to the user.
     */
    @Override
    public void onError(ApiException ex) {
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
    }


    /**
     * Fields are checked in a fixed order: title, department, description, attachment URL. An
     * empty title and an empty description together produce only the title message. Department
     * fails both when empty and when it equals the spinner placeholder.
     */
    private boolean validateInput(String title, String type, String description, String attachmentUrl) {
        if (TextUtils.isEmpty(title)) {
            if (view != null) {
                view.showTitleMissing();
            }
            return false;
        }

        if (TextUtils.isEmpty(type)) {
            if (view != null) {
                view.showDepartmentMissing();
            }
            return false;
        }

        // Placeholder entry of the category spinner
        if (type.equals("Select Category")) {
            if (view != null) {
                view.showDepartmentMissing();
            }
            return false;
        }

        if (TextUtils.isEmpty(description)) {
            if (view != null) {
                view.showDescriptionMissing();
            }
            return false;
        }

        if (TextUtils.isEmpty(attachmentUrl)) {
            if (view != null) {
                view.showFileMissing();
            }
            return false;
        }

        return true;
    }
}
