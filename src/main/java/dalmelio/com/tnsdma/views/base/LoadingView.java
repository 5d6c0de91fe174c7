package dalmelio.com.tnsdma.views.base;

/**
 * View which can show/hide progress
 */
public interface LoadingView {
    /**
     * Show spinner
     */
    void showProgress();

    /**
     * Hide spinner
     */
    void hideProgress();

    /**
     * Show toast about the service failure
     */
    void showServiceFailure();
}
