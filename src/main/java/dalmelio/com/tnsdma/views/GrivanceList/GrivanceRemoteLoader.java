/*
 * Fetches the post list from the remote API: it builds an ApiService for the context, subscribes
 * RequestHelper to getGrievanceList for the user id, and relays each outcome to the callback.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.PostResponse;

public class GrivanceRemoteLoader implements GrivanceLoader {
    @Override
    public void fetchGrievances(Context context, String user_id, final LoadCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);

       RequestHelper.subscribe(service.getGrievanceList(user_id), new ResponseCallback<PostResponse>() {
            @Override
            public void onError() {
                // onError maps to the argument-less onFailure, which in GrivanceListPresenter
                // hides progress without showing an error; every branch drops its result when
                // callback is null.
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(PostResponse response) {
                // RequestHelper passes a response whose isSuccess() is false to onFailure below.
                if (callback != null && response.isSuccess()) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
