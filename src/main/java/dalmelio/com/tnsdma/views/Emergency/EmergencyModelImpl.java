/*
 * Fetches emergency contacts by creating ApiService through ApiFactory and passing the request to
 * RequestHelper.subscribe, which reports through three ResponseCallback methods. Each of them
 * forwards to the ContactsCallback only when that callback is not null.
 */
package dalmelio.com.tnsdma.views.Emergency;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.ContactResponse;

public class EmergencyModelImpl implements EmergencyModel {


    @Override
    public void loadContacts(Context context,  String distid,String deptId, final ContactsCallback callback) {
        RequestHelper.subscribe(ApiFactory.createService(ApiService.class, context).getEmergencyContacts( distid, deptId), new ResponseCallback<ContactResponse>() {
            // An error without an ApiException maps to the callback's onFailure, while onFailure
            // with an ApiException maps to onError.
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(ContactResponse value) {
                // Only a body whose isSuccess is true reaches onResult; any other body produces no
                // callback at all.
                if (callback != null && value.isSuccess()) {
                    callback.onResult(value);
                }
            }

            @Override
            public void onFailure(ApiException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });

    }
}
