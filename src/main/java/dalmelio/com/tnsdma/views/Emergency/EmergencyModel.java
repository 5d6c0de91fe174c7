/*
 * Contract for fetching emergency contacts by district and department id, with results reported
 * through ContactsCallback: onResult for data, onError with an ApiException, and onFailure from
 * FailureCallback.
 */
package dalmelio.com.tnsdma.views.Emergency;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ContactResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface EmergencyModel {
    void loadContacts(Context context, String  distid,String deptId, ContactsCallback callback);

    interface ContactsCallback extends FailureCallback {
        void onResult(ContactResponse response);

        void onError(ApiException error);
    }
}
