/*
 * Receives API outcomes from RequestHelper: success, server-reported failure, or stream error.
 */
package dalmelio.com.tnsdma.api;

public interface ResponseCallback<T> {
    void onSuccess(T response);
    void onFailure(ApiException apiException);
    void onError();
}
