/*
 * View contract for the emergency screen: progress handling from LoadingView plus methods to show
 * a contact list or an API error.
 */
package dalmelio.com.tnsdma.views.Emergency;

import java.util.List;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ContactPerson;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface EmergencyView extends LoadingView {
    void showContacts(List<ContactPerson> contactPersonList);

    void showError(ApiException error);
}
