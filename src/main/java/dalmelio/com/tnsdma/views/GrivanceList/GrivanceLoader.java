/*
 * Contract for an asynchronous load of one user's posts; results return through LoadCallback,
 * which adds a PostResponse success and an ApiException failure to FailureCallback.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.PostResponse;
import dalmelio.com.tnsdma.views.base.FailureCallback;

public interface GrivanceLoader {
        /**
         * Loads the grievances of this user id.
         */
        void fetchGrievances(Context context, String userId, GrivanceLoader.LoadCallback callback);

        interface LoadCallback extends FailureCallback {
            void onSuccess(PostResponse response);

            void onFailure(ApiException e);
        }
}
