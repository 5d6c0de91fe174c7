/*
 * Sends a grievance to the API service and relays the outcome to the given callback. RequestHelper
 * runs the request and reports it through three ResponseCallback methods, which map onto the
 * callback as shown below.
 */
package dalmelio.com.tnsdma.views.Grivance;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.BaseResponse;

public class GrivanceRemoteDataSource implements GrivanceDataSource {

    @Override
    public void submitGrievance(Context context, String userId, String name, String email,
                                String mobile, String title, String department, String description, String attachmentName, String attachmentUrl, final GrivanceSubmitCallback callback) {

        // A new service instance is created for every submission.
        ApiService service = ApiFactory.createService(ApiService.class, context);

        RequestHelper.subscribe(service.submitGrievance(userId, name, email, mobile, title, department, description, attachmentName, attachmentUrl), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // A response whose isSuccess() is false reaches no callback method at all.
                if (callback != null && result.isSuccess()) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(ApiException ex) {
                if (callback != null) {
                    callback.onError(ex);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }
}
