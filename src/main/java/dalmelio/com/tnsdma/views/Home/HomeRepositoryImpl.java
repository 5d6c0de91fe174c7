/*
 * Carries out both home loads by building an ApiService through ApiFactory for the given context
 * and subscribing to the request with RequestHelper. Each ResponseCallback forwards its three
 * outcomes to the caller's callback and drops them when that callback is null. onError goes to the
 * no-argument onFailure, a response goes to onSuccess, and an ApiException goes to the matching
 * failure method.
 */
package dalmelio.com.tnsdma.views.Home;

import android.content.Context;

import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.api.ApiFactory;
import dalmelio.com.tnsdma.api.ApiService;
import dalmelio.com.tnsdma.api.RequestHelper;
import dalmelio.com.tnsdma.api.ResponseCallback;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.NoticeResponse;

public class HomeRepositoryImpl implements HomeRepository {
    @Override
    public void loadVideos(Context context, String phone, final VideoCallback callback) {
        // A new service is built for every call.
        ApiService service = ApiFactory.createService(ApiService.class, context);
        // The phone string is the only request argument, and the result arrives as a
        // NoticeResponse.
        RequestHelper.subscribe(service.getUploadInfo(phone),
                new ResponseCallback<NoticeResponse>() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            // In HomePresenter this hides progress without showing an error.
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(NoticeResponse response) {
                        if (callback != null) {
                            // RequestHelper sends a response whose isSuccess() is false to onFailure
                            // instead.
                            if(response.isSuccess()){
                                // A response that reaches here with isSuccess() false is dropped.
                                callback.onSuccess(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                });
    }

    @Override
    public void loadUploads(Context context, final UploadsCallback callback) {
        ApiService service = ApiFactory.createService(ApiService.class, context);
        // getBanners takes no arguments. Unlike loadVideos, the response is forwarded without
        // checking isSuccess().
        RequestHelper.subscribe(service.getBanners(),
                new ResponseCallback<ImageListResponse>() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(ImageListResponse response) {

                        if (callback != null) {
                            callback.onSuccess(response);
                        }

                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (callback != null) {
                            // Routed to onUploadsFailure rather than onFailure(ApiException), so
                            // HomePresenter shows an error without hiding progress.
                            callback.onUploadsFailure(error);
                        }
                    }
                });
    }
}
