/*
 * Runs an API Observable on the io scheduler and delivers its outcome to a ResponseCallback on the
 * Android main thread, splitting emitted responses by the BaseResponse success flag.
 */
package dalmelio.com.tnsdma.api;

import io.reactivex.Observer;

import dalmelio.com.tnsdma.model.BaseResponse;

public class RequestHelper {

    // Subscribes to the request and forwards the result to the callback
    public static <T extends BaseResponse> void subscribe(io.reactivex.Observable<T> o, final ResponseCallback<T> callback) {
        o.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onNext(T response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                // Any stream error, such as a network failure or a non-2xx status, reaches onError
                // without the throwable.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onComplete() {

            }

            private void handleResponse(T response) {
                // With a null callback the request still runs, and its result is discarded.
                if (callback != null) {
                    // A response whose isSuccess is false goes to onFailure as an UNEXPECTED
                    // ApiException whose message is the server's message.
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
