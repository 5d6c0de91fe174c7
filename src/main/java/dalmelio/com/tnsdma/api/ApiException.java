/*
 * Unchecked error for API calls, tagged with an ErrorKind and able to carry a detail string, the
 * Retrofit response and the Retrofit instance.
 */
package dalmelio.com.tnsdma.api;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiException extends RuntimeException {
  public enum ErrorKind {
    NETWORK, HTTP, UNEXPECTED
  }
  private final String detail;
  private final Response response;
  private final ErrorKind kind;
  private final Retrofit retrofit;

  /**
   * Package-private, so code outside the api package gets instances only through wrap.
   */
  ApiException(String message, String detail, Response response, ErrorKind kind, Throwable exception, Retrofit retrofit) {
    super(message, exception);
    this.detail = detail;
    this.response = response;
    this.kind = kind;
    this.retrofit = retrofit;
  }

  /** Wraps a throwable as an unexpected ApiException. */
  public static ApiException wrap(Throwable throwable) {
      // Only the message and cause are filled; the message is the throwable's own, and detail,
      // response and retrofit stay null.
      return new ApiException(throwable.getMessage(), null, null, ApiException.ErrorKind.UNEXPECTED, throwable, null);
  }

}
