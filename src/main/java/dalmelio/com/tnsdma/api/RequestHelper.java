package dalmelio.com.tnsdma.api;

import b.a.g_2;

import dalmelio.com.tnsdma.model.BaseResponse;

public class RequestHelper {

    // Subscribes to the request and forwards the result to the callback
    public static <T extends BaseResponse> void subscribe(b.a.e_2<T> o, final ResponseCallback<T> callback) {
        o.b(b.a.g.a_2.a()).a(b.a.a.b.a_2.a()).b(new g_2<T>() {
            @Override
            public void a(b.a.b.b_2 disposable) {

            }

            @Override
            public void a_(T response) {
                handleResponse(response);
            }

            @Override
            public void a(Throwable e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void c_() {

            }

            // A null callback drops the result. When isSuccess() is false, the response's
            // getMessage() is wrapped as an UNEXPECTED ApiException and passed to onFailure.
            private void handleResponse(T response) {
                if (callback != null) {
                    if (response.isSuccess()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(ApiException.wrap(new Throwable(response.getMessage())));
                    }
                }
            }
        });
    }
}
