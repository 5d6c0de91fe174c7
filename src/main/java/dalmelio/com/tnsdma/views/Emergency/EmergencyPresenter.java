/*
 * Connects EmergencyView to EmergencyModelImpl. loadContacts shows progress and starts the request
 * with this presenter as callback, and each callback method hides progress before passing data or
 * the error to the view. The view is also given to FailureHandler through super, and every call on
 * the view is guarded by a null check.
 */
package dalmelio.com.tnsdma.views.Emergency;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ContactResponse;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.FailureHandler;

public class EmergencyPresenter extends FailureHandler implements EmergencyModel.ContactsCallback {

    private Context context;
    private EmergencyView view;
    private EmergencyModel model;
    private TnsdmaApplication app;

    public EmergencyPresenter(TnsdmaApplication app, Context context, EmergencyView view) {
        super(view);
        this.app = app;
        this.context = context;
        this.view = view;
        model = new EmergencyModelImpl();
    }

    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
        }
    }



    public void loadContacts(String  distid,String deptId) {
        if (view != null) {
            view.showProgress();
        }
        model.loadContacts(context,  distid, deptId,this);
    }


    @Override
    public void onResult(ContactResponse response) {
        if (view != null) {
            view.hideProgress();
            // The list from getContactInfo goes straight to the view, which wraps it in a new
            // adapter.
            view.showContacts(response.getContactInfo());
        }
    }

    @Override
    public void onError(ApiException error) {
        if (view != null) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
