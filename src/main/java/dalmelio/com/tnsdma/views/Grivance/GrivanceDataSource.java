package dalmelio.com.tnsdma.views.Grivance;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

/**
 * Sends a grievance; the values go in the order of ApiService.submitGrievance and the outcome
 * arrives only through GrivanceSubmitCallback.
 */
public interface GrivanceDataSource {

    interface GrivanceSubmitCallback extends FailureCallback {
        void onSuccess(BaseResponse response);

        void onError(ApiException exception);
    }

    void submitGrievance(Context context, String userId, String name, String email, String mobile,
                         String title, String department, String description, String fileName,
                         String fileUrl, GrivanceSubmitCallback callback);
}
