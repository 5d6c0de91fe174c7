/*
 * Single callback invoked when an operation fails.
 */
package dalmelio.com.tnsdma.views.base;

public interface FailureCallback {
	void onFailure();
}
